/*
 * Room loads the société row, then every QualifierEntity with the same idSociete. A société with
 * none gets an empty list.
 */
package com.application.pokecardex.database.dao

import androidx.room.Embedded
import androidx.room.Relation
import com.application.pokecardex.database.entity.QualifierEntity
import com.application.pokecardex.database.entity.SocieteEntity

data class SocieteWithQualifiers(
    @Embedded val societe: SocieteEntity,
    @Relation(parentColumn = "idSociete", entityColumn = "idSociete")
    val qualifiers: List<QualifierEntity>
)
