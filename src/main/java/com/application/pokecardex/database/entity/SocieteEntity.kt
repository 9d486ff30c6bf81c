/*
 * Room row for the societe table, with one company name stored per idSociete.
 */
package com.application.pokecardex.database.entity

import androidx.room.Entity

@Entity(tableName = "societe", primaryKeys = ["idSociete"])
data class SocieteEntity(
    val idSociete: Int,
    val nomSociete: String,
){
    override fun toString(): String {
        return "SocieteEntity(idSociete=$idSociete, nomSociete=$nomSociete)"
    }
}
