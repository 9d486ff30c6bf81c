/*
 * Room table of grade additions, each linking a card, version and language id to a notation id,
 * with a free-text qualifier and comment.
 */
package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ajouts_grades_social")
data class AjoutGradeSocialEntity(
    @PrimaryKey(autoGenerate = true) val idGradation: Int,
    val cardId: Int,
    val versionId: Int,
    val langueId: Int,
    val idNotation: Int,
    val qualifier: String,
    val comment: String
) {
    companion object {
        val EMPTY = AjoutGradeSocialEntity(0, 0, 0, 0, 0, "", "")
    }
}
