/*
 * Shows the given text in a Text with default styling.
 */
package com.application.pokecardex.ui.social

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun DetailText(text: String) {
    Text(text = text)
}
