/*
 * SnackbarVisuals that carries an extra error flag for the host to read. The duration is always
 * short, with no action label or dismiss action.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

class SnackbarVisualsWithError(override val message: String, val error: Boolean) : SnackbarVisuals {

    override val actionLabel: String?
        get() = null

    override val withDismissAction: Boolean
        get() = false

    override val duration: SnackbarDuration
        get() = SnackbarDuration.Short
}
