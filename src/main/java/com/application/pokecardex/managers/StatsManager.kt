/*
 * Computes per-rarity held and total counts for a series from its cards and the additions.
 * getSerieWithStats recomputes them as a stream, and withCounts computes them for many series at
 * once. Both go through statistiques, which reads the master-set setting on each call, so a
 * changed setting shows on the next emission.
 */
package com.application.pokecardex.managers

import com.application.pokecardex.database.dao.CardWithVersionSmall
import com.application.pokecardex.database.dao.Statistique
import com.application.pokecardex.database.dao.StatistiqueDetailled
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import io.reactivex.Observable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst

/**
 * Statistics of a series in the zone's database, per selected rarity: the cards held against the
 * cards there are, for each kind of version (normal 1, reverse 2 and 6, first edition 3 to 5,
 * alternates above 6).
 */
class StatsManager(
    private val cartesRepository: CartesRepository,
    private val ajoutsRepository: AjoutsRepository,
    private val seriesRepository: SeriesRepository,
    private val preferencesManager: PreferencesManager
) {

    /**
     * The series (null when it is not in the database) with its statistics, again whenever the
     * series or the collection change.
     */
    fun getSerieWithStats(serieId: Int): Observable<Pair<SerieEntity?, List<StatistiqueDetailled>?>> =
        combine(seriesRepository.getSeriesFlow(), ajoutsRepository.observeAjouts()) { series, ajouts ->
            val stats = statistiques(cartesRepository.getCartesByRarity(serieId).await(), ajouts)
            // The series' count (its header's) is the cards held, as its statistics count them.
            Pair<SerieEntity?, List<StatistiqueDetailled>?>(series.find { it.idSerie == serieId }?.copy(count = stats.sumOf { it.count }), stats)
        }.asObservable()

    /** The series with their counts of cards held among ajouts, as their headers count them (one read of every card). */
    suspend fun withCounts(series: List<SerieEntity>, ajouts: List<AjoutEntity>): List<SerieEntity> {
        // All cards are read once and grouped by series; a series with no cards gets an empty list
        // and a count of 0.
        val cards = cartesRepository.getAllCartesByRarity().awaitFirst().groupBy { it.idSerie }
        return series.map { serie -> serie.copy(count = statistiques(cards[serie.idSerie].orEmpty(), ajouts).sumOf { it.count }) }
    }

    /**
     * count and total are cards held and cards there are in the rarity, whatever the version; in
     * a master set every version of a card counts apart.
     */
    private fun statistiques(cards: List<CardWithVersionSmall>, ajouts: List<AjoutEntity>): List<StatistiqueDetailled> {
        // Only rows with copies count, and rows for the same card and version in different
        // languages or conditions collapse into one pair.
        val held = ajouts.filter { it.quantite > 0 }.map { it.cardId to it.versionId }.toSet()
        val masterSet = preferencesManager.isMasterSet()
        // toSortedMap orders the rarities by idRarete ascending.
        return cards.groupBy { it.idRarete }.toSortedMap().map { (rarete, rows) ->
            fun statistique(kind: (Int) -> Boolean) = rows.filter { kind(it.idVersion.toInt()) }
                .let { inKind -> Statistique(rarete, inKind.count { it.isHeld(held) }, inKind.size) }
            // Outside a master set each card counts once, whatever its versions. Example: card 7
            // in versions 1 and 2, held only in 2, gives count 1 of total 1 here and count 1 of
            // total 2 in a master set.
            val counted = if (masterSet) rows else rows.distinctBy { it.idCarte }
            // Version 6 falls in the reverse group only, since the last group takes versions above
            // 6; each group counts version rows, so master-set mode does not affect them.
            StatistiqueDetailled(
                rarete,
                statistique { it == 1 },
                statistique { it == 2 || it == 6 },
                statistique { it in 3..5 },
                statistique { it > 6 },
                count = if (masterSet) rows.count { it.isHeld(held) }
                else counted.count { card -> rows.any { it.idCarte == card.idCarte && it.isHeld(held) } },
                total = counted.size
            )
        }
    }

    /**
     * Ids are turned to Int to match the pairs built from AjoutEntity.
     */
    private fun CardWithVersionSmall.isHeld(held: Set<Pair<Int, Int>>) = (idCarte.toInt() to idVersion.toInt()) in held
}
