package com.application.pokecardex.database.entity

import androidx.room.Entity

/**
 * The composite key lets each card and version pair be stored only once, with one onlyEnglish flag
 * and an optional comment.
 */
@Entity(tableName = "versions_of_card", primaryKeys = ["idCard", "idVersion"])
data class VersionOfCardEntity(val idCard: Int, val idVersion: Int, val onlyEnglish: Boolean, val comment: String?) {
    override fun toString(): String {
        return "VersionOfCardEntity(idCard=$idCard, idVersion=$idVersion, onlyEnglish=$onlyEnglish, comment=$comment)"
    }
}
