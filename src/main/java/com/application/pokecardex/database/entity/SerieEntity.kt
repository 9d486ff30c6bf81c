/*
 * Defines the Room row for the series table, keyed by idSerie, which kotlinx.serialization can
 * also encode. Only nbCartes and count are mutable; every other column is fixed at construction.
 */
package com.application.pokecardex.database.entity

import androidx.room.Entity
import kotlinx.serialization.Serializable

@Entity(tableName = "series", primaryKeys = ["idSerie"])
@Serializable
data class SerieEntity(
    val idSerie: Int,
    val nomSerieFR: String,
    val nomSerieUS: String,
    val nomCourt: String,
    var nbCartes: Int,
    val total: Int,
    val idBloc: Int,
    val sortInBloc: Int,
    var count: Int,
    val isJap: Boolean,
    val category: SerieCategory,
    val releasedDate: Long
) {
    // Short name in upper case, with underscores shown as dashes
    val displayCode: String
        get() = nomCourt.uppercase().replace('_', '-')

    /**
     * Prints every constructor property in declaration order. displayCode is left out because it
     * is computed from nomCourt rather than stored.
     */
    override fun toString(): String {
        return "SerieEntity(idSerie=$idSerie, nomSerieFR=$nomSerieFR, nomSerieUS=$nomSerieUS, nomCourt=$nomCourt, nbCartes=$nbCartes, total=$total, idBloc=$idBloc, sortInBloc=$sortInBloc, count=$count, isJap=$isJap, category=$category, releasedDate=$releasedDate)"
    }

    companion object {
        /**
         * This is one shared instance built with releasedDate 0L. Because nbCartes and count are
         * var, a change made through default is seen by every caller.
         */
        val default = SerieEntity(1, "Ecarlate et Violet", "Ecarlate et Violet", "pal", 100, 100, 1, 1, 10, false, SerieCategory.PRIMARY, 0L)
    }
}
