/*
 * Holds a fixed list of strings and draws the entry at a given index as centred text spanning the
 * full available width.
 */
package com.application.pokecardex.ui.camera

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

class AnimatedContentItemRenderer(private val items: List<String>) {
    @Composable
    fun renderItem(scope: AnimatedContentScope, index: Int) {
        // The index must lie in 0 until items.size, or the list lookup throws; an empty list has
        // no valid index.
        Text(
            items[index],
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
