/*
 * Modal dialog that introduces the card scanner with an icon, a bold centred title, a description
 * and an OK button. Its two callbacks split the exits: the button calls onClick, while back press
 * or a tap outside calls onDismissRequest. Showing and hiding the dialog is left to the caller,
 * because neither path removes it from composition here.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.application.pokecardex.R

@Composable
fun NewsScanner(
    onClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Default DialogProperties let back press and an outside tap dismiss the dialog, and both
    // routes end in onDismissRequest.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(),
    ) {
        // Fills the width the dialog window allows and takes only the height its content needs.
        Card(
            shape = RoundedCornerShape(16.dp),
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_scan_card),
                    contentDescription = "",
                    modifier = Modifier.size(64.dp),
                )
                // Spacing between items shrinks from 24dp to 16dp, then widens to 36dp before the
                // button.
                Spacer(Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.scanner_presentation_title),
                    color = colorResource(R.color.bloc_title),
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.scanner_presentation_description),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(36.dp))
                // The label comes from the platform's own "OK" string, so the text is localised
                // without an app resource. Pressing it only forwards to onClick.
                Button(
                    onClick = { onClick() },
                    content = {
                        Text(text = stringResource(android.R.string.ok))
                    },
                )
            }
        }
    }
}
