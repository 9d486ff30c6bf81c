/*
 * Room table of qualifiers, each with a name and a société id.
 */
package com.application.pokecardex.database.entity

import androidx.room.Entity

@Entity(tableName = "qualifiers", primaryKeys = ["idQualifier"])
data class QualifierEntity(
    val idQualifier: Int,
    val idSociete: Int,
    val nomQualifier: String
)
