package com.application.pokecardex.database.entity

import androidx.room.Entity

/**
 * Puts a card in a group of reprints of the same card.
 */
@Entity(tableName = "groupes_carte", primaryKeys = ["idGroupe", "idCard"])
data class GroupeCarteEntity(
    val idGroupe: Int,
    val idCard: Int
)
