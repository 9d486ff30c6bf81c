package com.application.pokecardex.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

import com.application.pokecardex.managers.PreferencesManager

/**
 * No default instance: reading this where no PreferencesManager was provided throws
 * IllegalStateException.
 */
val LocalPreferencesManager: ProvidableCompositionLocal<PreferencesManager> =
    compositionLocalOf { throw IllegalStateException("No PreferencesManager provided") }
