package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.application.pokecardex.networking.response.CollectionResponse

/**
 * A graded card of the user's collection; idServer is the id the server gave it.
 */
@Entity(tableName = "ajouts_grades")
data class AjoutGradeEntity(
    @PrimaryKey(autoGenerate = true) val idGradation: Int,
    val idServer: Int,
    val cardId: Int,
    val versionId: Int,
    val langueId: Int,
    val idNotation: Int,
    val qualifier: String,
    val comment: String,
    val isSynchronized: Int
) {
    /**
     * The graded card as the server keeps it.
     */
    fun toSynchroItem() = CollectionResponse.AjoutGrade(idServer, cardId, versionId, langueId, idNotation, qualifier, comment)
}
