package com.application.pokecardex.database.dao

import androidx.room.Embedded
import androidx.room.Relation
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.VersionEntity

data class CardWithVersion(
    @Embedded val carte: CarteEntity,
    @Relation(entity = VersionEntity::class, parentColumn = "idCarte", entityColumn = "idVersion")
    val versionsInformation: List<VersionEntity>,
)
