package com.application.pokecardex.database.entity

import androidx.room.Entity

/**
 * A rarity the user counts in the statistics.
 */
@Entity(tableName = "selection_raretes", primaryKeys = ["idRarete"])
data class SelectionRareteEntity(
    val idRarete: Int
)
