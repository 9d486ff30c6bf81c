/*
 * Reads and writes the user lists and the cards placed in them, through RxJava Single, Observable
 * or Completable.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.application.pokecardex.database.entity.CardsInListesEntity
import com.application.pokecardex.database.entity.ListeEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface ListesDao {

    @Query("SELECT * FROM listes")
    fun findAll(): Single<List<ListeEntity>>

    @Query("SELECT * FROM listes WHERE idListe = :id")
    fun findById(id: Long): Single<ListeEntity>

    @Query("SELECT * FROM listes WHERE idListe = :id")
    fun observeById(id: Long): Observable<ListeEntity?>

    /**
     * Gives 0 when no list has the id, so a caller can test existence without the failure
     * findById's Single raises.
     */
    @Query("SELECT count(*) FROM listes WHERE idListe = :id")
    fun countById(id: Long): Single<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(listes: List<ListeEntity>): Completable

    /**
     * With REPLACE, a list whose id isn't stored is inserted rather than skipped.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(listes: List<ListeEntity>): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCardsInListes(cards: List<CardsInListesEntity>): Completable

    @Query("DELETE FROM listes")
    fun deleteAll(): Completable

    /**
     * Removes the listes counter from sqlite_sequence, so SQLite restarts the AUTOINCREMENT ids it
     * assigns for listes.
     */
    @Query("DELETE FROM sqlite_sequence WHERE name=\"listes\"")
    fun clearAll(): Completable

}
