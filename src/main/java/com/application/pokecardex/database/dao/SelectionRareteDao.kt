/*
 * Holds the rarities the user has selected. CartesDao.getCardsWithVersionSmallBySerie and
 * getAllCardsWithVersionSmall join this table, so changes here alter their rows.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.application.pokecardex.database.entity.SelectionRareteEntity
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface SelectionRareteDao {

    @Query("SELECT * FROM selection_raretes")
    fun findAll(): Single<List<SelectionRareteEntity>>

    @Query("DELETE FROM selection_raretes WHERE idRarete = :id")
    fun deleteById(id: Int): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(selections: List<SelectionRareteEntity>): Completable

    /**
     * Because of REPLACE, selecting a rarity that is already selected overwrites the row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSelection(selection: SelectionRareteEntity): Completable

}
