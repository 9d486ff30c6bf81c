/*
 * Wraps a detailed card with the single optional wish row whose cardId matches the card's idCarte;
 * wishInfo is null when there is none.
 */
package com.application.pokecardex.database.dao

import androidx.room.Embedded
import androidx.room.Relation

data class CarteDetailedWithWishes(
    @Embedded val carte: CarteDetailedEntity,
    @Relation(
        parentColumn = "idCarte",
        entityColumn = "cardId"
    )
    val wishInfo: WishInfo?
) {
    companion object {
        val empty = CarteDetailedWithWishes(
            CarteDetailedEntity.empty, null
        )
    }
}
