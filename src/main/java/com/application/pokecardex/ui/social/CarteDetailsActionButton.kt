/*
 * Shows an Add icon button that forwards taps to the caller's callback, or emits nothing at all
 * when not visible, so no space is reserved for it.
 */
package com.application.pokecardex.ui.social

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
private fun CarteDetailsActionButton(
    visible: Boolean,
    onClick: () -> Unit
) {
    if (visible) {
        IconButton(
            onClick = onClick,
            content = {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = null
                )
            }
        )
    }
}
