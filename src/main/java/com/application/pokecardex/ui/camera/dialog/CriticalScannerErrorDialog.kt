/*
 * Shows a modal error dialog with one message and a single close action. As in the download error
 * dialog, onDismissRequest is empty, so pressing back or tapping outside does nothing. The private
 * Content function builds the card body. Because the button only calls onClose, the caller must
 * remove the dialog from composition in that callback.
 */
package com.application.pokecardex.ui.camera.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.application.pokecardex.R

@Composable
fun CriticalScannerErrorDialog(
    onClose: () -> Unit,
) {
    // The dialog can only be left through its button
    Dialog(onDismissRequest = {}) {
        Card(
            modifier = Modifier.fillMaxWidth().wrapContentSize(),
            shape = RoundedCornerShape(16.dp),
        ) { Content(onClose) }
    }
}

@Composable
private fun ColumnScope.Content(
    onClose: () -> Unit,
) {
    // The padding here is 16dp, half of the download error dialog's 32dp, which gives a tighter
    // card for a single line of text.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.scanner_critical_frame_error),
            modifier = Modifier.padding(bottom = 16.dp)
        )
        // The row holds one button, and Arrangement.Start keeps it at the left edge instead of
        // centring it under the message.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            // This is the only way out of the dialog.
            TextButton(onClick = { onClose() }) { Text(stringResource(R.string.fermer)) }
        }
    }
}
