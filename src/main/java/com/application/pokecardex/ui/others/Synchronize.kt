/*
 * Starts SynchronizationActivity again for the stored account, passing annuler, whether the user
 * is anonymous and the user id.
 */
package com.application.pokecardex.ui.others

import android.app.Activity
import com.application.pokecardex.base.Const
import com.application.pokecardex.util.Utils

/**
 * Runs the synchronisation screen again for the current account (an offline user keeps the
 * device's data); annuler is passed on as SynchronizationActivity's extra of that name.
 */
fun Utils.synchronizeData(activity: Activity, annuler: Boolean) {
    // The id comes from the private preferences file named after the package; when no PREF_USER_ID
    // is stored it is 0.
    val userId = activity.getSharedPreferences("com.application.pokecardex", Activity.MODE_PRIVATE).getInt(Const.PREF_USER_ID, 0)
    activity.startActivity(SynchronizationActivity.createIntent(activity, annuler, isAnonymousUser(activity), userId))
}
