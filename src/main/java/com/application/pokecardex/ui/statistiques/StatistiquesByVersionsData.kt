/*
 * Pairs a Statistique with the Int held in setName.
 */
package com.application.pokecardex.ui.statistiques

import com.application.pokecardex.database.dao.Statistique

data class StatistiquesByVersionsData(
    val setName: Int,
    val stat: Statistique
)
