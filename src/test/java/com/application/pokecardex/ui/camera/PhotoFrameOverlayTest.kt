package com.application.pokecardex.ui.camera

import android.app.Application
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.application.pokecardex.managers.ScanPreferences
import com.application.pokecardex.networking.LocalServerRule
import com.application.pokecardex.ui.Fixture
import com.application.pokecardex.ui.Semantics
import com.application.pokecardex.ui.camera.viewmodel.CameraScanViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotoFrameOverlayTest {
    @get:Rule val local = LocalServerRule()
    private val fixture by lazy { Fixture(local) }

    @After
    fun close() = fixture.close()

    @Test
    fun cardFrameTellsTheScannerWhereItSits() {
        val viewModel = fixture.run {
            CameraScanViewModel(
                local.context as Application, cartesRepository, seriesRepository, ajoutsManager,
                ScanPreferences(local.context), preferencesManager, local.serviceAPI
            )
        }
        val screen = Semantics {
            BoxWithConstraints(Modifier.fillMaxSize()) { PhotoFrameOverlay(viewModel).drawPhotoFrame(this) }
        }

        val frame = viewModel.frameBounds!!
        val width = screen.activity.window.decorView.width
        // Half the width, centred.
        assertEquals(width / 2, frame.width())
        assertEquals(width / 4, frame.left)
        assertTrue(frame.height() > frame.width())
    }
}
