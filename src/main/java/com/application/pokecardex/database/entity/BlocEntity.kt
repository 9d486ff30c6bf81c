/*
 * Room table of blocs keyed by id, with French and US names and a sort value.
 */
package com.application.pokecardex.database.entity

import androidx.room.Entity

@Entity(tableName = "blocs", primaryKeys = ["id"])
data class BlocEntity(
    val id: Int,
    val nomFR: String,
    val nomUS: String,
    val sort: Int
)
