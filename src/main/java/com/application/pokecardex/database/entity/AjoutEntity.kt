package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A card of the user's collection: its quantity for one version, condition (etat) and language.
 * isSynchronized is -1 for a row not yet sent to the server, 0 for a changed one.
 */
@Entity(tableName = "ajouts")
data class AjoutEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val cardId: Int,
    val versionId: Int,
    val etatId: Int,
    val langueId: Int,
    val quantite: Int,
    val isSynchronized: Int
) {
    /**
     * The row the server keeps for it: [cardId, versionId, quantite, etatId, langueId].
     */
    fun toSynchroItem(): List<Int> = listOf(cardId, versionId, quantite, etatId, langueId)
}
