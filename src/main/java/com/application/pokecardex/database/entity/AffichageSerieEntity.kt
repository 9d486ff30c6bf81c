package com.application.pokecardex.database.entity

import androidx.room.Entity

/**
 * Whether a series is shown in the lists; one row per series.
 */
@Entity(tableName = "affichage", primaryKeys = ["idSerie"])
data class AffichageSerieEntity(
    val idSerie: Int,
    val visible: Boolean
)
