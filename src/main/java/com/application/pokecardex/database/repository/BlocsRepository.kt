/*
 * Serves bloc reads from one of two DAOs of the same type: the Japanese one when the theme saved
 * at construction is JAPAN, the other otherwise. Only getAllBlocs can target a zone explicitly.
 * The summary with series counts and the lookup by id always use the default chosen at
 * construction.
 */
package com.application.pokecardex.database.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.BlocsDao
import com.application.pokecardex.managers.PreferencesManager

@StabilityInferred(parameters = 0)
class BlocsRepository(
    private val blocsDao: BlocsDao,
    private val blocsJapDao: BlocsDao,
    preferencesManager: PreferencesManager
) {
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN
    private val currentDao: BlocsDao = if (isJapan) blocsJapDao else blocsDao

    /**
     * null means the current theme; WORLD or JAPAN reads that zone's blocs (a friend's collection).
     */
    fun getAllBlocs(langTheme: LangTheme? = null) = when (langTheme) {
        LangTheme.WORLD -> blocsDao.getAll()
        LangTheme.JAPAN -> blocsJapDao.getAll()
        null -> currentDao.getAll()
    }

    fun getBlocsSummary() = currentDao.getBlocsWithCountSeries()

    fun getBlocById(id: Int) = currentDao.getById(id)
}
