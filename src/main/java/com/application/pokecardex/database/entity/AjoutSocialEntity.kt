package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A card of a friend's collection, kept apart from the user's own ajouts.
 */
@Entity(tableName = "ajouts_social")
data class AjoutSocialEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val cardId: Int,
    val versionId: Int,
    val etatId: Int,
    val langueId: Int,
    val quantite: Int
)
