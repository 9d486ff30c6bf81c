/*
 * Loads a card together with each VersionOfCardEntity whose idCard matches its idCarte.
 */
package com.application.pokecardex.database.dao

import androidx.room.Embedded
import androidx.room.Relation
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity

/**
 * versionsInformation is empty when the card has no version rows.
 */
data class CardWithVersion(
    @Embedded val carte: CarteEntity,
    @Relation(entity = VersionOfCardEntity::class, parentColumn = "idCarte", entityColumn = "idCard")
    val versionsInformation: List<VersionOfCardEntity>,
)
