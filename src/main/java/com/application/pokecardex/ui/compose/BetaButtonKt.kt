/*
 * Renders a red warning chip that, when tapped, passes the current context, a fixed recipient and
 * two string resources to sendFeedbackEmail.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.application.pokecardex.R
import com.application.pokecardex.ui.camera.sendFeedbackEmail

@Composable
fun BugReportButton() {
    // The context and strings are read here during composition because LocalContext and
    // stringResource are composable reads that cannot be made inside the onClick lambda.
    val context = LocalContext.current
    val subject = stringResource(R.string.scanner_bug_report_title)
    val content = stringResource(R.string.scanner_bug_report_subject)

    // The chip keeps a red container from resources and white label text whatever the theme is.
    AssistChip(
        onClick = {
            sendFeedbackEmail(context, "feedback@app.example", subject, content)
        },
        label = { BugReportText() },
        modifier = Modifier,
        enabled = true,
        leadingIcon = { Icon(imageVector = Icons.Filled.Warning, contentDescription = null) },
        colors = AssistChipDefaults.assistChipColors(
            containerColor = colorResource(id = R.color.red_background),
            labelColor = Color.White
        )
    )
}
