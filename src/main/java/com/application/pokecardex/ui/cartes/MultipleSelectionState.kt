/*
 * Tracks multi-selection mode and chosen card ids; hasSelection needs both.
 */
package com.application.pokecardex.ui.cartes

data class MultipleSelectionState(
    val isActive: Boolean,
    val selectedIds: List<Int>
) {
    val hasSelection: Boolean = selectedIds.isNotEmpty() && isActive
}
