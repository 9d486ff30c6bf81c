/*
 * Quick filters are shown only when the ambient app mode is expert.
 */
package com.application.pokecardex.ui.series.compose

import androidx.compose.runtime.Composable

import com.application.pokecardex.ui.LocalAppMode

@Composable
fun shouldShowQuickFilters(): Boolean {
    return LocalAppMode.current.isExpert
}
