/*
 * Room row for the versions table, holding a French name and a US name for each idVersion.
 */
package com.application.pokecardex.database.entity

import androidx.room.Entity

@Entity(tableName = "versions", primaryKeys = ["idVersion"]) data class VersionEntity(val idVersion: Int, val nameVersionFr: String, val nameVersionUs: String) {
    override fun toString(): String {
        return "VersionEntity(idVersion=$idVersion, nameVersionFr=$nameVersionFr, nameVersionUs=$nameVersionUs)"
    }
}
