/*
 * Returns all notations from the Japanese DAO when the language theme read at construction is
 * JAPAN, and from notationDao, which is also public, otherwise.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.NotationDao
import com.application.pokecardex.managers.PreferencesManager

class NotationsRepository(
    val notationDao: NotationDao,
    private val notationJapDao: NotationDao,
    preferencesManager: PreferencesManager,
) {
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN
    private val activeDao: NotationDao get() = if (isJapan) notationJapDao else notationDao

    fun getAllNotations() = activeDao.findAll()
}
