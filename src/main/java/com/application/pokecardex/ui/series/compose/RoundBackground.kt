/*
 * Draws a circular tinted backdrop behind slot content, padded 8dp and aligned top-start.
 */
package com.application.pokecardex.ui.series.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.application.pokecardex.R

@Composable
internal fun RoundBackground(
    highlighted: Boolean,
    modifier: Modifier = Modifier,
    color: Color? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // An explicit color is used unchanged. Otherwise the rarity background color is fully
    // transparent in light theme. In dark theme it is opaque when highlighted and 0.2 alpha
    // otherwise, so a dark, non-highlighted call gives a 20% tint.
    val resolvedColor = color ?: colorResource(R.color.background_rarity).copy(
        alpha = when {
            !isSystemInDarkTheme() -> 0f
            highlighted -> 1f
            else -> 0.2f
        }
    )
    // Background comes before padding, so the circle spans the padded area as well as the content.
    Box(
        modifier = modifier
            .background(resolvedColor, CircleShape)
            .padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
