/*
 * Queries card series from the French or Japanese DAO. Most methods use activeDao, chosen by the
 * language theme read at construction. The flow, count and by-theme lookups take an optional
 * LangTheme that picks a DAO directly, and null falls back to activeDao. Range searches parse a
 * "start/end" string, and text searches turn a SearchMode into DAO flags and a pattern.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.SeriesDao
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.cartes.SearchMode
import com.application.pokecardex.ui.cartes.SearchType
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class SeriesRepository(
    private val seriesDao: SeriesDao,
    private val seriesJapanDao: SeriesDao,
    preferencesManager: PreferencesManager,
) {
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN
    private val activeDao: SeriesDao get() = if (isJapan) seriesJapanDao else seriesDao

    /**
     * An explicit theme overrides the preference: WORLD reads seriesDao even when the app theme is
     * JAPAN.
     */
    fun getSeriesFlow(langTheme: LangTheme? = null) = when (langTheme) {
        LangTheme.WORLD  -> seriesDao.observeAll()
        LangTheme.JAPAN  -> seriesJapanDao.observeAll()
        null             -> activeDao.observeAll()
    }

    /**
     * This is the only method here that sets its own scheduler, subscribing on the IO pool.
     */
    fun getSeriesSorted(isOld: Boolean) = activeDao.findAllSorted(isOld)
        .subscribeOn(Schedulers.io())

    fun getSerieByCode(code: Int) = activeDao.findByCode(code)

    fun getAllSeries() = activeDao.findAll()

    /**
     * "10/20" queries with "10" and "20". The inputs "10", "1/2/3" or an empty value do not give
     * exactly two parts, so they return an empty list without touching the DAO.
     */
    fun searchSeriesByRange(searchMode: SearchMode) = searchMode.value.split("/")
        .let { if (it.size == 2) activeDao.searchByRange(it[0], it[1]) else Single.just(emptyList()) }

    /**
     * At most one flag is true, and both are false for any other type. Non-exact text is wrapped
     * in %, so "pika" becomes "%pika%".
     */
    fun searchSeriesByName(searchMode: SearchMode) = activeDao.searchByName(
        illustrateur = searchMode.type == SearchType.ILLUSTRATEUR,
        nom = searchMode.type == SearchType.NOM,
        txt = if (searchMode.exactSearch) searchMode.value else "%${searchMode.value}%"
    )

    fun getSeriesCount(versionsId: Int, langTheme: LangTheme? = null) = when (langTheme) {
        LangTheme.WORLD -> seriesDao.countByVersion(versionsId)
        LangTheme.JAPAN -> seriesJapanDao.countByVersion(versionsId)
        null            -> activeDao.countByVersion(versionsId)
    }

    fun getSeriesTotal(versionsId: Int) = activeDao.totalByVersion(versionsId)

    fun searchSeriesNamedRange(searchMode: SearchMode) = searchMode.value.split("/")
        .let { if (it.size == 2) activeDao.searchByNamedRange(it[0], it[1]) else Single.just(emptyList()) }

    fun searchSeriesFiltered(searchMode: SearchMode) = activeDao.searchFiltered(
        illustrateur = searchMode.type == SearchType.ILLUSTRATEUR,
        nom = searchMode.type == SearchType.NOM,
        txt = if (searchMode.exactSearch) searchMode.value else "%${searchMode.value}%"
    )

    fun getSeriesCountByTheme(versionsId: Int, langTheme: LangTheme?) = when (langTheme) {
        LangTheme.WORLD -> seriesDao.findByVersion(versionsId)
        LangTheme.JAPAN -> seriesJapanDao.findByVersion(versionsId)
        null            -> activeDao.findByVersion(versionsId)
    }
}
