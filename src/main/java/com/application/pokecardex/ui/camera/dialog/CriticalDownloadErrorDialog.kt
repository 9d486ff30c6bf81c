/*
 * Shows a modal error dialog with a title, a smaller description and two actions: close and retry.
 * The public composable wraps a Compose Dialog whose dismiss request does nothing. The private
 * Content function lays out the card body and forwards each button press to its callback. The
 * dialog never hides itself, so the caller must stop composing it when either callback runs.
 */
package com.application.pokecardex.ui.camera.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.application.pokecardex.R

@Composable
fun CriticalDownloadErrorDialog(
    onClose: () -> Unit,
    onRetry: () -> Unit,
) {
    // The dialog can only be left through its buttons
    Dialog(onDismissRequest = {}) {
        Card(
            modifier = Modifier.fillMaxWidth().wrapContentSize(),
            shape = RoundedCornerShape(16.dp),
        ) { Content(onClose, onRetry) }
    }
}

/**
 * Declared on ColumnScope so it can be called inside the Card's content lambda, whose receiver is
 * ColumnScope; it then lays out its own Column.
 */
@Composable
private fun ColumnScope.Content(
    onClose: () -> Unit,
    onRetry: () -> Unit
) {
    Column(
        modifier = Modifier.padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.scanner_critical_error),
            modifier = Modifier.padding(bottom = 16.dp)
        )
        // The description is set at 12sp so it reads as secondary to the title above, which keeps
        // the default size.
        Text(
            text = stringResource(R.string.scanner_critical_description),
            modifier = Modifier.padding(bottom = 16.dp),
            fontSize = 12.sp
        )
        // Arrangement.Start packs both buttons at the left edge, close first, with an 8dp gap
        // between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            TextButton(onClick = { onClose() }) { Text(stringResource(R.string.fermer)) }
            Spacer(modifier = Modifier.width(8.dp))
            // The filled Button gives retry more emphasis than the text-only close action.
            Button(onClick = { onRetry() }) { Text(stringResource(R.string.scanner_retry)) }
        }
    }
}
