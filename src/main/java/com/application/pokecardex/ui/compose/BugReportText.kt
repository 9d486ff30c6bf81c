/*
 * A single Text showing the scanner bug-report title from the app's string resources.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.application.pokecardex.R

/** Label of the bug report chip. */
@Composable
fun BugReportText() {
    Text(text = stringResource(R.string.scanner_bug_report_title))
}
