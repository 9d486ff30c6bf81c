/*
 * Serves card queries from one of two DAOs of the same type, with the default fixed at
 * construction by whether the saved theme is JAPAN. Most methods pass their arguments straight to
 * that default and return the DAO's stream or result unchanged. getAllCartes and getCartesInSerie
 * can also target WORLD or JAPAN directly. A few methods reshape the result: to a Kotlin Flow, to
 * a single first emission, or to a count.
 */
package com.application.pokecardex.database.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.CartesDao
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.managers.PreferencesManager
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.asFlow

@StabilityInferred(parameters = 0)
class CartesRepository(
    private val cartesDao: CartesDao,
    private val cartesJapDao: CartesDao,
    preferencesManager: PreferencesManager
) {
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN
    private val currentDao: CartesDao = if (isJapan) cartesJapDao else cartesDao

    /**
     * Each branch watches every card with its details; null
     * uses the current preference and a named language reaches that table directly.
     */
    fun getAllCartes(lang: LangTheme? = null) =
        when (lang) {
            null -> currentDao.getAllCartesDetailed()
            LangTheme.WORLD -> cartesDao.getAllCartesDetailed()
            LangTheme.JAPAN -> cartesJapDao.getAllCartesDetailed()
        }

    /**
     * This runs the same query as getAllCartes() called with no argument.
     */
    fun observeCartes() = currentDao.getAllCartesDetailed()

    /**
     * Turns the DAO's Rx stream into a Kotlin Flow through kotlinx-coroutines-rx2.
     * observeCartesBySerie returns the same query as the raw Rx type.
     */
    fun observeCartesInSerie(idVersion: Int) = currentDao.getCartesDetailedBySerie(idVersion).asFlow()

    fun getCartesByIds(cardIds: List<Int>) = currentDao.getCardsWithVersionByIds(cardIds)

    fun getCartesByCollected(collected: Boolean) = currentDao.countOwned(collected)

    fun observeCartesByIds(cardIds: List<Int>, collected: Boolean) = currentDao.getCartesWithGroupes(cardIds, collected)

    fun observeCartesByType(versionId: Int) = currentDao.getCartesByGroupe(versionId)

    fun observeCartesBySerie(versionId: Int) = currentDao.getCartesDetailedBySerie(versionId)

    fun observeCartesWithRarities(versionId: Int, raretesFilter: List<Int>) = currentDao.getCartesBySerieAndRaretes(versionId, raretesFilter)

    fun getCartesInSerie(idVersion: Int, lang: LangTheme? = null) =
        when (lang) {
            // Each branch subscribes on the io scheduler and keeps only the first list emitted as
            // a single. The single errors with NoSuchElementException if the stream ends empty.
            null -> currentDao.getCartesDetailedBySerie(idVersion).subscribeOn(Schedulers.io()).firstOrError()
            LangTheme.WORLD -> cartesDao.getCartesDetailedBySerie(idVersion).subscribeOn(Schedulers.io()).firstOrError()
            LangTheme.JAPAN -> cartesJapDao.getCartesDetailedBySerie(idVersion).subscribeOn(Schedulers.io()).firstOrError()
        }

    /**
     * The Int version id is widened to Long for this DAO call.
     */
    fun getCartesByRarity(versionId: Int) = currentDao.getCardsWithVersionSmallBySerie(versionId.toLong())

    fun getAllCartesByRarity() = currentDao.getAllCardsWithVersionSmall()

    /**
     * Both name searches pass the text to the same searchCartes query, so searchCartesByNameFR and
     * searchCartesByNameUS return the same results for the same input.
     */
    fun searchCartesByNameFR(name: String) = currentDao.searchCartes(name)

    fun searchCartesByNameUS(name: String) = currentDao.searchCartes(name)

    fun searchCartesByNumber(number: String, total: String) = currentDao.getCartesByNumeroAndTotal(number, total)

    fun searchCartesByIllustrateur(name: String) = currentDao.searchCartesByIllustrateur(name)

    fun observeCartesInListe(idListe: Long) = currentDao.getCartesInListe(idListe)

    fun insertCarte(carte: CarteEntity) = currentDao.updateCarte(carte)

    /**
     * toInt keeps only the low 32 bits, so a Long id above Int.MAX_VALUE maps to a different Int.
     */
    fun getCarteById(id: Long) = currentDao.getCarteDetailed(id.toInt())

    /**
     * Takes the first list the extended-by-serie stream emits and maps it to its size. For
     * example, a first emission of 12 cards yields 12. No scheduler is set here.
     */
    fun getCarteCount(idSerie: Int) = currentDao.getCartesExtendedBySerie(idSerie).firstOrError().map { it.size }
}
