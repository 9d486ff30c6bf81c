/*
 * Sends inserts of series-display rows to one of two DAOs of the same type. The DAO is picked once
 * at construction from the language theme read from preferences.
 */
package com.application.pokecardex.database.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.AffichageSerieDao
import com.application.pokecardex.database.entity.AffichageSerieEntity
import com.application.pokecardex.managers.PreferencesManager

@StabilityInferred(parameters = 0)
class AffichageSerieRepository(
    private val affichageSerieDao: AffichageSerieDao,
    private val affichageSerieJapDao: AffichageSerieDao,
    preferencesManager: PreferencesManager
) {
    /**
     * This is read only once, so a later theme change is not seen by this instance.
     */
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN
    private val currentDao: AffichageSerieDao = if (isJapan) affichageSerieJapDao else affichageSerieDao

    fun insertAffichageSerie(data: AffichageSerieEntity) =
        currentDao.insertAsync(data)
}
