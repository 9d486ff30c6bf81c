/*
 * Holds one rarity's owned and total counts split by version kind, plus an overall count and
 * total. buildStatistiquesByVersions turns them into rows for the by-version statistics list, each
 * pairing a string resource with its Statistique.
 */
package com.application.pokecardex.database.dao

import com.application.pokecardex.R
import com.application.pokecardex.ui.statistiques.StatistiquesByVersionsData

data class StatistiqueDetailled(
    val idRarete: Int,
    val normales: Statistique,
    val reverses: Statistique,
    val firstEdition: Statistique,
    val alternates: Statistique,
    var count: Int = 0,
    var total: Int = 0
) {
    companion object {
        /**
         * Fixed figures with no query behind them; only normales and reverses have a non-zero
         * total.
         */
        val EMPTY = StatistiqueDetailled(
            36,
            Statistique(rarete = 1, possessions = 10, total = 100),
            Statistique(rarete = 1, possessions = 80, total = 100),
            Statistique(rarete = 1, possessions = 50, total = 0),
            Statistique(rarete = 1, possessions = 20, total = 0),
            count = 10,
            total = 100
        )
    }

    /**
     * Example with EMPTY: normales and reverses, each with total 100, become two rows.
     * firstEdition and alternates have total 0, so they are skipped even though they hold
     * possessions 50 and 20. Rows keep the order normales, reverses, first edition, alternates.
     */
    fun buildStatistiquesByVersions(): MutableList<StatistiquesByVersionsData> {
        val listAdapter = ArrayList<StatistiquesByVersionsData>()
        if (normales.total != 0) {
            listAdapter.add(
                StatistiquesByVersionsData(
                    R.string.standard_set,
                    normales
                )
            )
        }
        if (reverses.total != 0) {
            listAdapter.add(
                StatistiquesByVersionsData(
                    R.string.reverse_set,
                    reverses
                )
            )
        }
        if (firstEdition.total != 0) {
            listAdapter.add(
                StatistiquesByVersionsData(
                    R.string.first_edition_set,
                    firstEdition
                )
            )
        }
        if (alternates.total != 0) {
            listAdapter.add(
                StatistiquesByVersionsData(
                    R.string.alternate_set,
                    alternates
                )
            )
        }
        return listAdapter
    }
}
