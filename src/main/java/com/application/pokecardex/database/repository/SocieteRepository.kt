/*
 * Returns all companies from the Japanese DAO when the language theme read at construction is
 * JAPAN, and from societeDao otherwise, for the instance's whole lifetime.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.SocieteDao
import com.application.pokecardex.managers.PreferencesManager

class SocieteRepository(
    private val societeDao: SocieteDao,
    private val societeJapanDao: SocieteDao,
    preferencesManager: PreferencesManager,
) {
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN
    private val activeDao: SocieteDao get() = if (isJapan) societeJapanDao else societeDao

    fun getAllSocietes() = activeDao.findAll()
}
