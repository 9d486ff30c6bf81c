/*
 * Returns the list of illustrators from one of two DAOs of the same type: the Japanese one when
 * the theme read from preferences at construction is JAPAN. That choice is fixed for the life of
 * the instance, and no call here can reach the other zone.
 */
package com.application.pokecardex.database.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.IllustrateursDao
import com.application.pokecardex.managers.PreferencesManager

@StabilityInferred(parameters = 0)
class IllustrateursRepository(
    private val illustrateursDao: IllustrateursDao,
    private val illustrateursJapDao: IllustrateursDao,
    preferencesManager: PreferencesManager
) {
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN
    private val currentDao: IllustrateursDao = if (isJapan) illustrateursJapDao else illustrateursDao

    fun getIllustrateurs() = currentDao.findAll()
}
