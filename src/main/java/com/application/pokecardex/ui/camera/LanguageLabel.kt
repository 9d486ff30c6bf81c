/*
 * Wraps a string resource id and draws that resource's text as plain Text.
 */
package com.application.pokecardex.ui.camera

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class LanguageLabel(private val labelRes: Int) {

    @Composable
    fun renderLabel() {
        Text(stringResource(labelRes))
    }
}
