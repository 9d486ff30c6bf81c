/*
 * Holds in one immutable value what a list details screen shows: the list, its cards as
 * CarteDetailedWithWishes, the active CardsFilters and the DisplayCards setting.
 */
package com.application.pokecardex.ui.listes

import com.application.pokecardex.base.DisplayCards
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.database.dao.CarteDetailedWithWishes
import com.application.pokecardex.database.entity.ListeEntity

data class ListeDetailsState(
    val liste: ListeEntity,
    val cartes: List<CarteDetailedWithWishes>,
    val filters: CardsFilters,
    val displaySerie: DisplayCards,
)
