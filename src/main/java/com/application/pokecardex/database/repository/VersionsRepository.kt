/*
 * Queries card versions through activeDao, which is chosen by the language theme read at
 * construction. Only getVersionCount takes an optional theme that selects a DAO directly, and null
 * falls back to activeDao.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.VersionsDao
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.cartes.SearchMode
import com.application.pokecardex.ui.cartes.SearchType
import io.reactivex.Single

class VersionsRepository(
    private val versionsDao: VersionsDao,
    private val versionsJapDao: VersionsDao,
    preferencesManager: PreferencesManager,
) {
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN
    private val activeDao: VersionsDao get() = if (isJapan) versionsJapDao else versionsDao

    fun getVersionById(versionId: Long) = activeDao.findByCardId(versionId)

    /**
     * The value must split into exactly two "/"-separated parts, such as "A/B". Anything else
     * returns an empty list without a query.
     */
    fun searchVersionsByRange(searchMode: SearchMode) = searchMode.value.split("/")
        .let { if (it.size == 2) activeDao.findByNames(it[0], it[1]) else Single.just(emptyList()) }

    /**
     * Non-exact text gets % on both sides, so "dracaufeu" becomes "%dracaufeu%". Both flags are
     * false when the type is neither ILLUSTRATEUR nor NOM.
     */
    fun searchVersionsFiltered(searchMode: SearchMode) = activeDao.findFiltered(
        illustrateur = searchMode.type == SearchType.ILLUSTRATEUR,
        nom = searchMode.type == SearchType.NOM,
        txt = if (searchMode.exactSearch) searchMode.value else "%${searchMode.value}%"
    )

    fun getVersionCount(versionsId: Int, langTheme: LangTheme?) = when (langTheme) {
        LangTheme.WORLD -> versionsDao.findById(versionsId)
        LangTheme.JAPAN -> versionsJapDao.findById(versionsId)
        null            -> activeDao.findById(versionsId)
    }

    fun getAllVersions() = activeDao.findAll()

    fun getVersionsByCode(codeSerie: Int) = activeDao.findBySerie(codeSerie)

    fun getVersionsTotal(versionId: Int) = activeDao.findByVersion(versionId)
}
