/*
 * Room table of named lists, with an English name, description, visibility flag, display order and
 * the bloc id they belong to.
 */
package com.application.pokecardex.database.entity

import androidx.room.Entity

/**
 * idListe is a Long, unlike the Int keys of the other tables.
 */
@Entity(tableName = "listes", primaryKeys = ["idListe"])
data class ListeEntity(
    val idListe: Long,
    val nom: String,
    val nomEn: String,
    val description: String,
    val visible: Boolean,
    val orderListe: Int,
    val idBloc: Int
) {
    companion object {
        /**
         * Sample row with fixed values, visible and first in order.
         */
        val EMPTY = ListeEntity(
            idListe = 1,
            nom = "Avant Premières",
            nomEn = "Avant premières",
            description = "Description",
            visible = true,
            orderListe = 1,
            idBloc = 1
        )
    }
}
