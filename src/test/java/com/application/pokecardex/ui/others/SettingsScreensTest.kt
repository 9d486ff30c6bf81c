/*
 * Exercises the settings, about and scans screens on the app built against the local server rule.
 * The app's component and database are read through getters each time, because the component is
 * rebuilt when the rule's settings are fetched. The tests check the premium options' starting
 * state, the version text, the log-out path that uploads wishlists through WorkManager, the
 * account entry after a log-in made while the screen was paused, and the series shown for a tapped
 * bloc.
 */
package com.application.pokecardex.ui.others

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.application.pokecardex.R
import com.application.pokecardex.dagger.DaggerAppComponent
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.networking.LocalServerRule
import com.application.pokecardex.util.AnalyticsApplication
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    @get:Rule val local = LocalServerRule()
    private val app get() = local.context as AnalyticsApplication
    /**
     * A getter rather than a stored value, so it always follows the component rebuilt after the
     * fetch.
     */
    private val db get() = (app.appComponent as DaggerAppComponent.AppComponentImpl).appDatabase.get()

    /** The fetch of the rule's base_url rebuilds the app's component on the main looper. */
    @Before
    fun rebuildComponent() = ShadowLooper.idleMainLooper()

    /**
     * Up to 200 rounds of 50 ms, about ten seconds, idling the main looper each round. It returns
     * quietly on timeout.
     */
    private fun waitFor(cond: () -> Boolean) {
        repeat(200) { ShadowLooper.idleMainLooper(); if (cond()) return; Thread.sleep(50) }
    }

    /**
     * Each call builds a fresh activity, so preferences are read again. The fragment is found in
     * the fragment_view container.
     */
    private fun settings(): SettingsFragment = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        .supportFragmentManager.findFragmentById(R.id.fragment_view) as SettingsFragment

    @Test
    fun premiumCountingOptionsStartDisabled() {
        val settings = settings()
        for (key in listOf("count_reverses", "count_first_edition", "count_alternates", "master_set", "selection_raretes")) {
            // The key is the failure message, so a failure names the option that is still enabled.
            assertFalse(key, settings.findPreference<Preference>(key)!!.isEnabled)
        }
    }

    @Test
    fun aboutAndSettingsShowTheVersion() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("7.0.9", about.binding.versionNumber.text.toString())
        assertEquals("7.0.9", settings().findPreference<Preference>("version")!!.summary)
    }

    @Test
    fun wishlistSavedOnLogOutIsOnTheServer() {
        local.connect()
        // commit writes synchronously, so the screen sees the user as online before it is built.
        local.preferences().edit().putBoolean("PREFERENCE_OFFLINE", false).commit()
        Completable.fromAction { db.wishListDao.insertWishlists(listOf(WishListEntity(2, "À trouver", 3))) }
            .subscribeOn(Schedulers.io()).blockingAwait()
        // WorkManager as the app configures it now (an earlier test of this JVM may hold the process's one).
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

        // For a logged-in user the account entry asks for confirmation in a dialog, and its
        // positive button logs out.
        settings().findPreference<Preference>("account_action")!!.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The upload runs as unique work under this name.
        val works = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("TAG_WISHLIST_WORLD").get() }
        // isNotEmpty stops the wait from passing before the work is enqueued. isFinished covers
        // success, failure and cancellation alike.
        waitFor { works().let { it.isNotEmpty() && it.all { work -> work.state.isFinished } } }
        // Clears the delegate so later tests in this JVM do not pick up this instance.
        WorkManagerImpl.setDelegate(null)

        // A fresh screen shows the log-in title and hides account deletion, so the user is now
        // logged out.
        val after = settings()
        assertEquals(app.getString(R.string.connexion), after.findPreference<Preference>("account_action")!!.title)
        assertFalse(after.findPreference<Preference>("delete_account")!!.isVisible)
        // Connecting again lets the server be asked for the wishlists uploaded at log-out.
        local.connect()
        assertEquals(listOf("À trouver"), local.serviceAPI.getWishlist(false).blockingGet().wishLists.map { it.name })
    }

    /** Logged in elsewhere and back to the same settings: the account entry asks to log out. */
    @Test
    fun accountEntryLogsOutAfterALogInElsewhere() {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        local.preferences().edit().putBoolean("PREFERENCE_OFFLINE", false).commit()
        // Pausing and resuming makes the screen read the online preference that was set while it
        // was open.
        controller.pause().resume()
        val settings = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_view) as SettingsFragment
        settings.findPreference<Preference>("account_action")!!.performClick()
        ShadowLooper.idleMainLooper()
        // No activity is started. A dialog is shown instead, the log-out confirmation.
        assertEquals(null, shadowOf(controller.get()).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun blocTappedInScansShowsItsSeries() {
        Completable.fromAction {
            db.blocsDao.insertAll(listOf(BlocEntity(1, "Bloc", "Block", 1)))
            // Two series, 10 and 11, both in bloc 1.
            db.seriesDao.insertAll((10..11).map { SerieEntity(it, "Série $it", "Set", "s$it", 2, 2, 1, it, 0, false, SerieCategory.PRIMARY, 0L) })
        }.subscribeOn(Schedulers.io()).blockingAwait()
        val activity = Robolectric.buildActivity(ScansActivity::class.java).setup().get()
        val blocs = activity.findViewById<RecyclerView>(R.id.listeBlocs)
        waitFor { blocs.childCount > 0 }
        blocs.getChildAt(0).performClick()
        waitFor { activity.findViewById<RecyclerView>(R.id.liste_series)?.childCount == 2 }
        val series = activity.findViewById<RecyclerView>(R.id.liste_series)
        assertEquals(2, series.childCount)
        // A non-zero height shows that the list was laid out, not only filled.
        assertTrue(series.height > 0)
    }
}
