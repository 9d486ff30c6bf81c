package com.application.pokecardex.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * The mode the screens run in; expert mode offers the quick filters.
 */
data class AppMode(val isExpert: Boolean = false)

val LocalAppMode: ProvidableCompositionLocal<AppMode> = compositionLocalOf { AppMode() }
