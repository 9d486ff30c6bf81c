/*
 * Holds display settings for cards drawn in Compose, each with a default so callers set only what
 * differs through named arguments or copy; picture width alone defaults to null, and items are
 * spaced 16 dp both ways.
 */
package com.application.pokecardex.ui.series.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class CardUIOptions(
    val showGradedIndicator: Boolean = true,
    val cardBorderRadius: Dp = 8.dp,

    val widthOfPictures: Dp? = null,

    val collectionIndicatorSize: Dp = 30.dp,

    // Dispositions spécifiques
    val verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(16.dp),
    val horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(16.dp)
)
