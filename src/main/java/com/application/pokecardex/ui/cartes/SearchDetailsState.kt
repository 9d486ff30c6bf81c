package com.application.pokecardex.ui.cartes

import com.application.pokecardex.base.DisplayCards
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.database.dao.CarteDetailedEntity

/**
 * Analogue à SerieDetailsState, mais pour une liste de cartes de recherche.
 */
data class SearchDetailsState(
    val cartes: List<CarteDetailedEntity>,
    val filters: CardsFilters,
    val displayCartes: DisplayCards,
    val masterSet: Boolean,
    val hasCards: Boolean,
)
