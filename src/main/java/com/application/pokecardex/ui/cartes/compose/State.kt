package com.application.pokecardex.ui.cartes.compose

/**
 * Until the view model loads, the screen has no cards and shows French.
 */
data class State(
    var cartes: List<CarteWithSetAndTag> = emptyList(),
    val isFrench: Boolean = true,
)
