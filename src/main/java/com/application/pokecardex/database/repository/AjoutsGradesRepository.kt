/*
 * Wraps two graded-additions DAOs of the same type, one per zone, and makes the Japanese one the
 * default when the saved theme is JAPAN at construction. Methods without a lang parameter, and
 * calls with a null lang, use that default. WORLD or JAPAN skips the default and reaches that
 * zone's table directly, so a caller can read or change the other zone's data.
 */
package com.application.pokecardex.database.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.AjoutsGradesDao
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.managers.PreferencesManager
import io.reactivex.Completable

@StabilityInferred(parameters = 0)
class AjoutsGradesRepository(
    private val ajoutsGradesDao: AjoutsGradesDao,
    private val ajoutsGradesJapDao: AjoutsGradesDao,
    preferencesManager: PreferencesManager
) {
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN
    private val currentDao: AjoutsGradesDao = if (isJapan) ajoutsGradesJapDao else ajoutsGradesDao

    /**
     * The when has no else branch but covers null, WORLD and JAPAN, so adding a LangTheme value
     * stops this from compiling until a branch is added here and in the methods below.
     */
    fun getAllGrades(lang: LangTheme? = null) =
        when (lang) {
            null -> currentDao.getAll()
            LangTheme.WORLD -> ajoutsGradesDao.getAll()
            LangTheme.JAPAN -> ajoutsGradesJapDao.getAll()
        }

    fun observeGrades() = currentDao.flowAll()

    fun deleteGradeById(id: Int) = currentDao.deleteById(id)

    fun deleteSeries(series: List<AjoutGradeEntity>) = currentDao.deleteList(series)

    fun insertGrade(ajout: AjoutGradeEntity) = currentDao.insertAsync(ajout)

    fun deleteGradeByIds(id1: Int, id2: Int, lang: LangTheme? = null) =
        when (lang) {
            null -> currentDao.deleteByCarteAndVersion(id1, id2)
            LangTheme.WORLD -> ajoutsGradesDao.deleteByCarteAndVersion(id1, id2)
            LangTheme.JAPAN -> ajoutsGradesJapDao.deleteByCarteAndVersion(id1, id2)
        }

    /**
     * Writes back graded additions after an automatic synchronisation, in the table of the given zone.
     */
    fun updateAfterSynchro(grades: List<AjoutGradeEntity>, lang: LangTheme? = null) = Completable.fromAction {
        // The DAO is chosen inside fromAction, so nothing is picked or written until the
        // Completable is subscribed. The upsert runs on the subscribing thread unless the caller
        // adds subscribeOn.
        when (lang) {
            null -> currentDao
            LangTheme.WORLD -> ajoutsGradesDao
            LangTheme.JAPAN -> ajoutsGradesJapDao
        }.upsertAll(grades)
    }
}
