package com.application.pokecardex.ui.social.viewmodel

import com.application.pokecardex.base.DisplayCards
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.database.entity.SerieEntity

/**
 * Immutable snapshot for the series screen; cartes and stats are untyped lists.
 */
data class SerieDetailsState(
    val serie: SerieEntity,
    val cartes: List<Any>,
    val stats: List<Any>,
    val filters: CardsFilters,
    val displaySerie: DisplayCards,
    val masterSet: Boolean,
)
