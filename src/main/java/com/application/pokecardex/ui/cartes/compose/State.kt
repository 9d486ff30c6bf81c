/*
 * Holds the card list and language flag that the view model publishes; the defaults are an empty
 * list and French.
 */
package com.application.pokecardex.ui.cartes.compose

import com.application.pokecardex.database.dao.CarteDetailedEntity

data class State(
    var cartes: List<CarteDetailedEntity> = emptyList(),
    val isFrench: Boolean = true,
)
