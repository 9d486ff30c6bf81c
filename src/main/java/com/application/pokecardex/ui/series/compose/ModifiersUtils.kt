/*
 * Makes a composable clickable with no ripple or other press indication.
 */
package com.application.pokecardex.ui.series.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

internal fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // The interaction source is remembered inside composed, so each use site keeps one instance
    // across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(interactionSource = interactionSource, indication = null, onClick = { onClick() })
}
