/*
 * Manages the selected rarity ids, stored as SelectionRareteEntity rows built from plain ints.
 * Reads, single inserts and deletes always use the French DAO whatever the theme, and only
 * resetRaretes also writes to the Japanese DAO.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.SelectionRareteDao
import com.application.pokecardex.database.entity.SelectionRareteEntity
import com.application.pokecardex.managers.PreferencesManager

class SelectionRaretesRepository(
    private val selectionRareteDao: SelectionRareteDao,
    private val selectionRareteJapDao: SelectionRareteDao,
    preferencesManager: PreferencesManager
) {
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN
    private val activeDao: SelectionRareteDao get() = selectionRareteDao // toujours FR

    /**
     * The range is inclusive, so this inserts five ids, 32 to 36.
     */
    fun addDefaultRaretes() = selectionRareteDao.insertAll((32..36).map { SelectionRareteEntity(it) })

    /**
     * Inserts four ids, 37 to 40.
     */
    fun addExtendedRaretes() = selectionRareteDao.insertAll((37..40).map { SelectionRareteEntity(it) })

    fun insertRarete(rarete: Int) = activeDao.insertSelection(SelectionRareteEntity(rarete))

    fun getAllRaretes() = activeDao.findAll()

    fun deleteRarete(rarete: Int) = activeDao.deleteById(rarete)

    /**
     * Inserts 36 ids into the French DAO, then 50 ids (1 to 50) into the Japanese one.
     */
    fun resetRaretes() = selectionRareteDao.insertAll((1..36).map { SelectionRareteEntity(it) })
        .andThen(selectionRareteJapDao.insertAll((1..50).map { SelectionRareteEntity(it) }))
}
