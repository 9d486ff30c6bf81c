/*
 * Shows a full-screen notice for when camera access is not available: an icon, a bold title, a
 * grey description and a button. The text comes from string resources. The composable reads the
 * context during composition and hands it to the private helper when the button is pressed. The
 * helper then opens the system's application details settings page for this package.
 */
package com.application.pokecardex.ui.camera

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.NoPhotography
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.application.pokecardex.R

@Composable
fun CameraDeniedScreen() {
    // Read here because LocalContext can only be read during composition, not inside the
    // non-composable onClick lambda that uses it later.
    val context = LocalContext.current
    // The Box centres the column within the screen after 16dp of padding on every side.
    Box(Modifier
        .fillMaxSize()
        .padding(16.dp), contentAlignment = Alignment.Center) {
        Column(
            Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {

            Icon(
                modifier = Modifier.size(64.dp),
                imageVector = Icons.Outlined.NoPhotography,
                contentDescription = ""
            )
            // The vertical rhythm is 24dp below the icon, 16dp between title and description, and
            // 24dp above the button.
            Spacer(Modifier.height(24.dp))
            Text(
                stringResource(R.string.scanner_no_permission_title),
                color = Color.Magenta,
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(16.dp))
            Text(
                stringResource(R.string.scanner_no_permission_description),
                color = Color.Gray,
                textAlign = TextAlign.Center,
                fontSize = 16.sp
            )
            Spacer(Modifier.height(24.dp))
            Button(onClick = { openAppSettings(context) }) {
                Text(stringResource(R.string.open_parameters))
            }
        }
    }
}


/**
 * Uri.fromParts with the "package" scheme and this app's package name, with no fragment, makes the
 * settings action open this app's own details page.
 */
private fun openAppSettings(context: Context) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.data = Uri.fromParts("package", context.packageName, null)
    context.startActivity(intent)
}
