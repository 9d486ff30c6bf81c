/*
 * Row shape of BlocsDao.getBlocsWithCountSeries: a bloc's columns plus its series count.
 */
package com.application.pokecardex.database.dao

import androidx.compose.runtime.Stable

@Stable
data class BlocEntityWithCountSeries(
    val id: Int,
    val nomFR: String,
    val nomUS: String,
    val sort: Int,
    val nbSeries: Int,
)
