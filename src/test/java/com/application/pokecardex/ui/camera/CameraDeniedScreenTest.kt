package com.application.pokecardex.ui.camera

import android.provider.Settings
import com.application.pokecardex.R
import com.application.pokecardex.ui.Semantics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraDeniedScreenTest {
    @Test
    fun deniedCameraOffersTheAppsSettingsPage() {
        val screen = Semantics { CameraDeniedScreen() }
        screen.click(screen.activity.getString(R.string.open_parameters))

        val intent = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:${screen.activity.packageName}", intent.dataString)
    }
}
