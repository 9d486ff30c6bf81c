/*
 * Reads and writes graded card rows in ajouts_grades and a friend's graded rows in
 * ajouts_grades_social. Writes come as blocking calls or as RxJava Completables that run when
 * subscribed, reads come as Singles or a Flow, and deletes work on the whole table, on a card, or
 * on a card and version.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.AjoutGradeSocialEntity
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Dao
interface AjoutsGradesDao {

    /**
     * A plain insert uses Room's default abort on conflict, so a duplicate key makes the whole
     * call fail.
     */
    @Insert
    fun insertAll(modeles: List<AjoutGradeEntity>)

    /**
     * Matches on cardId, so every grading of that card is removed across all versions.
     */
    @Query("DELETE FROM ajouts_grades WHERE cardId = :id")
    fun deleteById(id: Int): Completable

    /**
     * deleteAll, clearTable and clearCache all empty the whole table.
     */
    @Query("DELETE FROM ajouts_grades")
    fun deleteAll()

    @Query("DELETE FROM ajouts_grades")
    fun clearTable()

    @Query("DELETE FROM ajouts_grades")
    fun clearCache()

    @Query("SELECT * FROM ajouts_grades")
    fun getAll(): Single<List<AjoutGradeEntity>>

    @Upsert
    fun upsertAll(items: List<AjoutGradeEntity>)

    /**
     * Unlike insertAll and insertAsync, this call replaces rows whose key conflicts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllAsync(items: List<AjoutGradeEntity>): Completable

    /**
     * A duplicate key makes the Completable end with an error.
     */
    @Insert
    fun insertAsync(item: AjoutGradeEntity): Completable

    /**
     * Removes every grading of this card in this version, in any language or grade.
     */
    @Query("DELETE FROM ajouts_grades WHERE cardId = :idCarte AND versionId = :versionId")
    fun deleteByCarteAndVersion(idCarte: Int, versionId: Int): Completable

    @Delete
    fun deleteList(items: List<AjoutGradeEntity>)

    @Query("SELECT COUNT(*) FROM ajouts_grades")
    fun getCount(): Single<Int>

    /**
     * Emits the whole table again after each change to ajouts_grades.
     */
    @Query("SELECT * FROM ajouts_grades")
    fun flowAll(): Flow<List<AjoutGradeEntity>>

    /**
     * A friend's collection (ajouts_grades_social), kept apart from the user's own rows.
     */
    @Query("DELETE FROM ajouts_grades_social")
    fun clearSocial()

    /**
     * REPLACE overwrites a social grading whose key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSocial(items: List<AjoutGradeSocialEntity>)

    @Query("SELECT COUNT(*) FROM ajouts_grades_social")
    fun countSocial(): Single<Int>

    /**
     * The cards the friend holds graded, each once.
     */
    @Query("SELECT DISTINCT cardId FROM ajouts_grades_social")
    fun getCardIdsSocial(): Single<List<Int>>

}
