package com.application.pokecardex.database.entity

import androidx.room.Entity

/**
 * A card of a curated list, at its place in that list.
 */
@Entity(tableName = "cards_in_lists", primaryKeys = ["idCard", "idListe"])
data class CardsInListesEntity(
    val idCard: Int,
    val idListe: Long,
    val orderInList: Int
)
