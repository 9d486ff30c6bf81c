/*
 * Joins all the filters with "and", each one checked by the local allowsAny.
 */
package com.application.pokecardex.util

import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.database.dao.CarteDetailedEntity

/**
 * A card passes when it meets every filter that has a choice: its type and rarity are among those
 * chosen, it exists in one of the (alternative) versions chosen, one of the copies held is in a
 * condition chosen, and it is graded when only graded cards are asked for.
 */
fun CarteDetailedEntity.matchesFilters(filters: CardsFilters): Boolean {
    // An empty filter lets every card pass; otherwise one shared value is enough. Example:
    // typesSelected [1, 2] passes typeId 2 and rejects typeId 3.
    fun <T> List<T>.allowsAny(values: List<T>) = isEmpty() || values.any { it in this }
    val versionIds = versions.map { it.versionOfCard.idVersion }
    return filters.typesSelected.allowsAny(listOf(carte.typeId))
            && filters.raritiesSelected.allowsAny(listOf(carte.rarete))
            && filters.versionsSelected.allowsAny(versionIds)
            && filters.altVersionsSelected.allowsAny(versionIds)
            && filters.conditionsSelected.allowsAny(ajouts.filter { it.ajout.quantite > 0 }.map { it.ajout.etatId })
            && (!filters.gradedCards || ajoutsGrades.isNotEmpty())
}
