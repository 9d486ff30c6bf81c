/*
 * A versions_of_card row with the versions entry found by idVersion; versionDetails is null when
 * no version has that id.
 */
package com.application.pokecardex.database.dao

import androidx.room.Embedded
import androidx.room.Relation
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity

data class VersionOfCardWithDetails(
    @Embedded
    val versionOfCard: VersionOfCardEntity,
    @Relation(parentColumn = "idVersion", entityColumn = "idVersion")
    val versionDetails: VersionEntity?
)
