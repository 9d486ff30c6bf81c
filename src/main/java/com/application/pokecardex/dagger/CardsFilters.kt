/*
 * Filter values compared by content; isDefault holds exactly when every list is empty and
 * gradedCards is false.
 */
package com.application.pokecardex.dagger

/**
 * The card filters, from the choices the filter screen keeps (FiltersSelectionState): ids of the
 * types, rarities, versions, alternative versions and conditions chosen, and graded cards only.
 * Nothing chosen lets every card through.
 */
data class CardsFilters(
    val typesSelected: List<Int> = listOf(),
    val raritiesSelected: List<Int> = listOf(),
    val versionsSelected: List<Int> = listOf(),
    val altVersionsSelected: List<Int> = listOf(),
    val conditionsSelected: List<Int> = listOf(),
    val gradedCards: Boolean = false
) {
    /**
     * Uses structural equality against the all-empty defaults, so a filter holding only
     * gradedCards = true is already not the default.
     */
    fun isDefault(): Boolean = this == CardsFilters()
}
