package com.application.pokecardex.ui.cartes

/**
 * État de la collection et de ses filtres.
 */
data class MyCollectionState(
    val cards: Map<*, *>?,
    val totalCards: Int = 0,
    val typesSelected: List<String> = emptyList(),
    val raritiesSelected: List<String> = emptyList(),
)
