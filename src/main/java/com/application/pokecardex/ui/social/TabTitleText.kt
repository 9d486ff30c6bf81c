/*
 * A long title is cut with an ellipsis instead of wrapping.
 */
package com.application.pokecardex.ui.social

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/**
 * The title of a tab, on one line.
 */
@Composable
fun TabTitleText(title: String) {
    Text(text = title, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
