/*
 * A flat result row for a series with its display flag and a count. Room fills it by matching
 * query column names to these property names.
 */
package com.application.pokecardex.database.dao

import com.application.pokecardex.database.entity.SerieCategory

data class SerieEntityAffichage(
    val idSerie: Int,
    val nomSerieFR: String,
    val nomSerieUS: String,
    val nomCourt: String,
    val nbCartes: Int,
    val total: Int,
    val idBloc: Int,
    val sortInBloc: Int,
    val count: Int,
    val visible: Boolean,
    val isJap: Boolean,
    val category: SerieCategory,
    val releasedDate: Long
)
