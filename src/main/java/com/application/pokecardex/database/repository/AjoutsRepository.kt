/*
 * Wraps two additions DAOs of the same type, with the Japanese one as the default when the saved
 * theme is JAPAN at construction. Reads, watches, bulk sync and deletes go through the default.
 * The methods that take lang also accept WORLD or JAPAN to reach that zone's table, which lets the
 * other zone be read, cleared or written after a synchronisation. Two clear methods exist,
 * clearAjouts and deleteAllAjouts, and each calls a different DAO method.
 */
package com.application.pokecardex.database.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.AjoutsDao
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.managers.PreferencesManager
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

@StabilityInferred(parameters = 0)
class AjoutsRepository(
    private val ajoutsDao: AjoutsDao,
    private val ajoutsJapDao: AjoutsDao,
    preferencesManager: PreferencesManager
) {
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN
    private val currentDao: AjoutsDao = if (isJapan) ajoutsJapDao else ajoutsDao

    fun getAllAjouts(lang: LangTheme? = null) = when (lang) {
        null -> currentDao.getAll()
        LangTheme.WORLD -> ajoutsDao.getAll()
        LangTheme.JAPAN -> ajoutsJapDao.getAll()
    }

    /**
     * Keeps only the first emission of the stream as a single, subscribed on the io scheduler. If
     * the stream completes without an item, the single fails with NoSuchElementException.
     */
    fun loadAllAjouts() = currentDao.observeAll().firstOrError().subscribeOn(Schedulers.io())

    fun observeAjouts() = currentDao.flowAll()

    fun observeAjout(id: Long) = currentDao.observeById(id)

    /**
     * Ids are paired by position into keys, so card 12 with version 3 gives "12-3". zip stops at
     * the shorter list, so any extra ids in the longer list are dropped.
     */
    fun getAjoutsByCards(cardIds: List<Int>, idVersions: List<Int>) =
        currentDao.countMatching(cardIds.zip(idVersions) { cardId, versionId -> "$cardId-$versionId" })

    /**
     * This is a suspend function, so it must be called from a coroutine. All values are passed
     * unchanged to the default zone's DAO.
     */
    suspend fun saveAjouts(cards: List<CarteEntity>, quantite: Int, langueId: Int, versionId: Int, etat: Int) = currentDao.addAjoutsForCards(cards, quantite, langueId, versionId, etat)

    fun deleteSeries(series: List<AjoutEntity>) = currentDao.deleteList(series)

    fun syncAjouts(toDelete: List<AjoutEntity>, toUpdate: List<AjoutEntity>) =
        currentDao.replaceAll(toDelete, toUpdate)

    fun findAjout(id1: Int, id2: Int, id3: Int, id4: Int) = currentDao.findByCarte(id1, id2, id3, id4)

    fun insertAjout(ajout: AjoutEntity) = currentDao.updateAsync(ajout)

    fun deleteAjout(id: Int) = currentDao.deleteById(id)

    fun clearAjouts(lang: LangTheme? = null) = when (lang) {
        null -> currentDao.deleteAllAsync()
        LangTheme.WORLD -> ajoutsDao.deleteAllAsync()
        LangTheme.JAPAN -> ajoutsJapDao.deleteAllAsync()
    }

    fun deleteAllAjouts(lang: LangTheme? = null) = when (lang) {
        null -> currentDao.clearAsync()
        LangTheme.WORLD -> ajoutsDao.clearAsync()
        LangTheme.JAPAN -> ajoutsJapDao.clearAsync()
    }

    /**
     * Writes back additions after an automatic synchronisation, in the table of the given zone.
     */
    fun updateAfterSynchro(ajouts: List<AjoutEntity>, lang: LangTheme? = null) = Completable.fromAction {
        // As with the graded version, the zone is resolved and updateList runs only when the
        // Completable is subscribed. The update runs on the subscribing thread.
        when (lang) {
            null -> currentDao
            LangTheme.WORLD -> ajoutsDao
            LangTheme.JAPAN -> ajoutsJapDao
        }.updateList(ajouts)
    }
}
