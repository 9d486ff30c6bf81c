package com.application.pokecardex.database.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.CartesDao
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.managers.PreferencesManager
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.asFlow

/**
 * Card queries for the world or Japanese table, chosen once from the preference at construction.
 */
@StabilityInferred(parameters = 0)
class CartesRepository(
    private val cartesDao: CartesDao,
    private val cartesJapDao: CartesDao,
    preferencesManager: PreferencesManager
) {
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN
    private val currentDao: CartesDao = if (isJapan) cartesJapDao else cartesDao

    /**
     * Each branch takes one snapshot of the observed cards from a worker on Schedulers.c(); null
     * uses the current preference and a named language reaches that table directly.
     */
    fun getAllCartes(lang: LangTheme? = null) =
        when (lang) {
            null -> currentDao.observeAllCartes().K(Schedulers.c()).firstOrError()
            LangTheme.WORLD -> cartesDao.observeAllCartes().K(Schedulers.c()).firstOrError()
            LangTheme.JAPAN -> cartesJapDao.observeAllCartes().K(Schedulers.c()).firstOrError()
        }

    fun observeCartes() = currentDao.watchAll()

    /**
     * The Rx stream is turned into a Flow, so collectors get updates for as long as they collect.
     */
    fun observeCartesInSerie(idVersion: Int) = currentDao.observeBySerie(idVersion).asFlow()

    fun getCartesByIds(cardIds: List<Int>) = currentDao.insertAndCount(cardIds)

    fun getCartesByCollected(collected: Boolean) = currentDao.countOwned(collected)

    fun observeCartesByIds(cardIds: List<Int>, collected: Boolean) = currentDao.watchFiltered(cardIds, collected)

    fun observeCartesByType(versionId: Int) = currentDao.watchBySerie(versionId)

    fun observeCartesBySerie(versionId: Int) = currentDao.observeByVersion(versionId)

    fun observeCartesWithRarities(versionId: Int, raretesFilter: List<Int>) = currentDao.observeByIdAndIds(versionId, raretesFilter)

    /**
     * A one-shot read of a serie's cards, with the same language routing as getAllCartes.
     */
    fun getCartesInSerie(idVersion: Int, lang: LangTheme? = null) =
        when (lang) {
            null -> currentDao.observeBySerie(idVersion).K(Schedulers.c()).firstOrError()
            LangTheme.WORLD -> cartesDao.observeBySerie(idVersion).K(Schedulers.c()).firstOrError()
            LangTheme.JAPAN -> cartesJapDao.observeBySerie(idVersion).K(Schedulers.c()).firstOrError()
        }

    fun getCartesByRarity(versionId: Int) = currentDao.countByRarete(versionId)

    fun searchCartesByNameFR(name: String) = currentDao.observeByNumber(name)

    fun searchCartesByNameUS(name: String) = currentDao.observeByName(name)

    fun searchCartesByNumber(number: String, total: String) = currentDao.observeByNames(number, total)

    fun insertCarte(carte: CarteEntity) = currentDao.insertCarte(carte)

    fun getCarteById(id: Long) = currentDao.findById(id)

    fun getCarteCount(idSerie: Int) = currentDao.countBySerie(idSerie)
}
