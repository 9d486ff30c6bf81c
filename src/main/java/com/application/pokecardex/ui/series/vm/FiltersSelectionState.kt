/*
 * Groups the current filter selections into one value with defaults everywhere.
 */
package com.application.pokecardex.ui.series.vm

/**
 * A no-argument instance has empty lists, gradedCards false and no quick filter; lists hold Any,
 * so element types go unchecked.
 */
data class FiltersSelectionState(
    val collectionFilter: List<Any> = listOf(),
    val typesSelected: List<Any> = listOf(),
    val raritiesSelected: List<Any> = listOf(),
    val versionsSelected: List<Any> = listOf(),
    val altVersionsSelected: List<Any> = listOf(),
    val conditionsSelected: List<Any> = listOf(),
    val gradedCards: Boolean = false,
    val quickFilterSelected: QuickFilters? = null
)
