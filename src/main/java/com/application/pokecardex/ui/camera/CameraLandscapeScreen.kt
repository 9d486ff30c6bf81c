/*
 * Shows a full-screen notice with a rotation icon and grey text from a string resource, plus a
 * close button that calls the caller-supplied onClose. The screen holds no state, so what closing
 * does, and when this screen shows, is decided entirely by the caller. A Box layers the close
 * button over the centred column.
 */
package com.application.pokecardex.ui.camera

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.ScreenRotation
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.application.pokecardex.R

@Composable
fun CameraLandscapeScreen(onClose: () -> Unit) {
    Box(Modifier
        .fillMaxSize()
        .padding(16.dp), contentAlignment = Alignment.Center) {
        // align(TopEnd) pins the button to the Box's top end corner. With the Box's own 16dp
        // padding plus this 16dp end padding, it sits 32dp in from the end edge.
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = 16.dp)
                .size(36.dp)
        ) {
            // The tint is fixed to white whatever the theme, and the icon fills the 36dp button.
            Icon(
                Icons.Filled.Close,
                contentDescription = "",
                modifier = Modifier.size(36.dp),
                tint = Color.White
            )
        }
        // The column has no align modifier of its own, so the Box's contentAlignment centres it.
        Column(
            Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Icon(
                Icons.Outlined.ScreenRotation,
                contentDescription = "",
                modifier = Modifier.size(64.dp)
            )
            Spacer(Modifier.height(16.dp))
            Text(
                stringResource(R.string.scanner_landscape),
                color = Color.Gray,
                textAlign =TextAlign.Center,
                fontSize = 16.sp
            )
        }
    }
}
