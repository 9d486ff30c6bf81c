/*
 * Shows a screen whose single button asks for a data update. Injection runs in onCreate before the
 * click listener is attached. On a click with network available, it stores an update-requested
 * flag in shared preferences and starts a synchronization through Utils if either the data or
 * world sync flag is not yet set. Without network, it shows a warning toast instead.
 */
package com.application.pokecardex.ui.others

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.database.WorldSynchronizationManager
import com.application.pokecardex.databinding.UpdateAppliBinding
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import es.dmoral.toasty.Toasty
import javax.inject.Inject

class UpdateAppliActivity : ViewBindingActivity<UpdateAppliBinding>() {

    @Inject lateinit var preferencesManager: PreferencesManager
    @Inject lateinit var worldSynchronizationManager: WorldSynchronizationManager

    override val bindingInflater: (LayoutInflater) -> UpdateAppliBinding
        get() = UpdateAppliBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AnalyticsApplication).appComponent.inject(this)

        binding.synchroUpdate.setOnClickListener { onUpdateClick(it) }
    }

    private fun onUpdateClick(view: View) {
        if (Utils.isNetworkAvailable(this)) {
            // The request flag is stored even when no synchronization starts below. apply() writes
            // it asynchronously.
            preferences.edit().putBoolean(Const.UPDATE_REQUESTED, true).apply()
            // Sync starts when at least one of the two completion flags is missing or false. When
            // both are true, only the flag above is written.
            if (!preferences.getBoolean(Const.DATA_SYNC_DONE, false) || !preferences.getBoolean(Const.WORLD_SYNC_DONE, false)) Utils.synchronizeData(this, false)
        } else {
            Toasty.warning(applicationContext, getString(R.string.internet_connexion), Toast.LENGTH_SHORT, true).show()
        }
    }
}
