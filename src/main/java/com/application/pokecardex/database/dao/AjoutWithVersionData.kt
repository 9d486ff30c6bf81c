/*
 * Joins one collection row with its chosen version and the versions matched on its cardId.
 */
package com.application.pokecardex.database.dao

import androidx.compose.runtime.Stable
import androidx.room.Embedded
import androidx.room.Relation
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.VersionEntity

/**
 * versionInformation is null when versionId matches no idVersion, and versionsAvailable is empty
 * when no row matches.
 */
@Stable
data class AjoutWithVersionData(
    @Embedded
    val ajout: AjoutEntity,
    @Relation(parentColumn = "versionId", entityColumn = "idVersion")
    val versionInformation: VersionEntity?,
    @Relation(parentColumn = "cardId", entityColumn = "idCard")
    val versionsAvailable: List<VersionEntity>,
)
