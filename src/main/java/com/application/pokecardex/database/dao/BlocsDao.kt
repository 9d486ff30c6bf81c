/*
 * Stores the blocs that group series and counts the series in each one. getBlocsWithCountSeries
 * uses a LEFT JOIN, so a bloc with no series still appears with nbSeries 0.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.application.pokecardex.database.entity.BlocEntity
import io.reactivex.Single

@Dao
interface BlocsDao {
    /**
     * REPLACE overwrites blocs whose key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(modeles: List<BlocEntity>)

    @Query("DELETE FROM blocs")
    fun deleteAll()

    @Query("SELECT * FROM blocs")
    fun getAll(): Single<List<BlocEntity>>

    /**
     * As a Room Single, this errors rather than emitting null when no bloc has this id.
     */
    @Query("SELECT * FROM blocs where id =:idBloc")
    fun getById(idBloc: Int): Single<BlocEntity>

    @Query("SELECT COUNT(*) FROM blocs")
    fun getCount(): Single<Int>

    /**
     * Each bloc with the number of its series, in the blocs' order.
     */
    @Query("SELECT blocs.*, COUNT(series.idSerie) AS nbSeries FROM blocs LEFT JOIN series ON series.idBloc = blocs.id GROUP BY blocs.id ORDER BY blocs.sort")
    fun getBlocsWithCountSeries(): Single<List<BlocEntityWithCountSeries>>
}
