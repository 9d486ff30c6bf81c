/*
 * Opens the language screen, taps the Japan choice and checks both the stored zone and the
 * activity started next.
 */
package com.application.pokecardex.ui.others

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SelectLangageActivityTest {

    /** Picking Japan stores the zone and opens the main screen on it. */
    @Test
    fun theChosenZoneIsStoredAndTheMainScreenOpens() {
        val activity = Robolectric.buildActivity(SelectLangageActivity::class.java).setup().get()
        // Runs what setup posted to the main looper before the click.
        ShadowLooper.idleMainLooper()
        activity.binding.langThemeJapan.performClick()

        assertEquals(LangTheme.JAPAN, activity.preferencesManager.getLangTheme())
        // Robolectric records started activities instead of launching them, so the next one is
        // read from the application's shadow.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }
}
