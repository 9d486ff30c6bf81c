/*
 * Draws a 24dp icon chosen from a State read during composition, so the icon changes when that
 * state changes. Only a value equal to Boolean true gives PlayArrow. False, null or any other
 * value gives Pause, since the State's type is left open.
 */
package com.application.pokecardex.ui.camera

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class PlayPauseIcon(private val state: State<*>) {
    @Composable
    fun renderPlayPauseIcon() {
        Icon(
            if (state.value == true) Icons.Filled.PlayArrow else Icons.Filled.Pause,
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
    }
}
