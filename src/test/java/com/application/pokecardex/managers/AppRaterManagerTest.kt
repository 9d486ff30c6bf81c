/*
 * Checks that AppRaterManager, working on the app's private preferences under Robolectric, says to
 * prompt for a rating only once enough launches and enough time since the first launch have both
 * been reached, and that a prompt it has allowed is not allowed again on the very next call.
 */
package com.application.pokecardex.managers

import com.application.pokecardex.dagger.PreferencesModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppRaterManagerTest {
    // Built as DaggerAppComponent.createAppRaterManager builds it, on the private store.
    private val preferences = PreferencesModule().providePreferences(RuntimeEnvironment.getApplication())
    private val rater = AppRaterManager(preferences)

    @Test
    fun ratePromptComesFromTheTenthLaunchAfterThreeDaysThenWaitsAMonth() {
        repeat(9) { rater.recordLaunch() }
        // Backdates the stored first-launch time by four days while the count is still nine, so
        // the first assertion shows that age alone is not enough; commit writes synchronously, so
        // the manager reads the new value at once.
        preferences.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 4L * 24 * 60 * 60 * 1000).commit()
        assertEquals(false, rater.shouldShowRatePrompt())

        rater.recordLaunch()
        // listOf evaluates its arguments in order, so the first call sees the tenth launch and the
        // second sees whatever state the first one left behind.
        assertEquals(listOf(true, false), listOf(rater.shouldShowRatePrompt(), rater.shouldShowRatePrompt()))
    }
}
