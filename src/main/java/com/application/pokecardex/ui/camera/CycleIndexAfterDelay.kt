/*
 * Waits two seconds, then advances the shared index by one, wrapping past the end.
 */
package com.application.pokecardex.ui.camera

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun cycleIndexAfterDelay(items: List<String>, indexState: MutableState<Int>) {
    delay(2000)
    // With 3 items, index 2 becomes 0.
    indexState.value = (indexState.value + 1) % items.size
}
