/*
 * Room table of notations, each tied to a société id and ranked by ordreNotation.
 */
package com.application.pokecardex.database.entity

import androidx.room.Entity

@Entity(tableName = "notation", primaryKeys = ["idNotation"])
data class NotationEntity(
    val idNotation: Int,
    val idSociete: Int,
    val nomNotation: String,
    val ordreNotation: Int
)
