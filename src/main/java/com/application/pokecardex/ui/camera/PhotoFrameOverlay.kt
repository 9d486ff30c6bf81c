/*
 * Draws a frame image centred in a BoxWithConstraints parent at half the available width. Whenever
 * the image is positioned globally, it reports the image's window position to CameraScanViewModel
 * as an android.graphics.Rect. The composable uses the scope only for align and maxWidth. The
 * companion turns the layout coordinates into integer pixel bounds and passes them to
 * setFrameBounds, so the view model's stored bounds follow each layout pass.
 */
package com.application.pokecardex.ui.camera

import android.graphics.Rect
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.painterResource
import com.application.pokecardex.R
import com.application.pokecardex.ui.camera.viewmodel.CameraScanViewModel

class PhotoFrameOverlay(private val viewModel: CameraScanViewModel) {
    @Composable
    fun drawPhotoFrame(scope: BoxWithConstraintsScope) {
        // with(scope) is needed because align is only available on the box scope receiver. Half of
        // maxWidth means 360dp available gives a 180dp-wide frame.
        val imageModifier = with(scope) {
            Modifier
                .align(Alignment.Center)
                .width(scope.maxWidth * 0.5f)
        }
            .onGloballyPositioned { coordinates ->
                Companion.reportBounds(viewModel, coordinates)
            }
        Image(
            modifier = imageModifier,
            painter = painterResource(R.drawable.cadre_photo),
            contentDescription = null
        )
    }

    companion object {
        // Passes the frame's on-screen bounds to the view model.
        fun reportBounds(viewModel: CameraScanViewModel, layoutCoordinates: LayoutCoordinates) {
            // Coordinates are window-relative pixels, not dp. For example, position (90.6, 300.2)
            // with size 540x760 becomes Rect(90, 300, 630, 1060), because toInt drops the
            // fractions.
            val globalPosition = layoutCoordinates.positionInWindow()
            val rect = Rect(
                globalPosition.x.toInt(), globalPosition.y.toInt(),
                (globalPosition.x + layoutCoordinates.size.width).toInt(),
                (globalPosition.y + layoutCoordinates.size.height).toInt()
            )
            viewModel.setFrameBounds(rect)
        }

    }
}
