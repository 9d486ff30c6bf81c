package com.application.pokecardex.ui.social.viewmodel

import com.application.pokecardex.base.DisplayCards
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.database.dao.CarteDetailedWithWishes
import com.application.pokecardex.database.dao.StatistiqueDetailled
import com.application.pokecardex.database.entity.SerieEntity

/**
 * Immutable snapshot for the series screen: its cards (filtered) and its statistics per rarity.
 */
data class SerieDetailsState(
    val serie: SerieEntity,
    val cartes: List<CarteDetailedWithWishes>,
    val stats: List<StatistiqueDetailled>,
    val filters: CardsFilters,
    val displaySerie: DisplayCards,
    val masterSet: Boolean,
)
