/*
 * Room table mapping each illustrator id to its name.
 */
package com.application.pokecardex.database.entity

import androidx.room.Entity

@Entity(tableName = "illustrateurs", primaryKeys = ["idIllustrateur"])
data class IllustrateurEntity(
    val idIllustrateur: Int,
    val nomIllustrateur: String
)
