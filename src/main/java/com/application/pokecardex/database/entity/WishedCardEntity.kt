package com.application.pokecardex.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A card wished in one language and version; the same triple is stored once.
 */
@Entity(tableName = "wished_card", indices = [Index(value = ["idCard", "idLangue", "idVersion"], unique = true)])
data class WishedCardEntity(
    @PrimaryKey(autoGenerate = true) val idWishLocal: Long,
    val idCard: Int,
    val idLangue: Int,
    val idVersion: Int
)
