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

    @Query("SELECT * FROM selection_rarete")
    fun findAll(): Single<List<SelectionRareteEntity>>

    /**
     * A selection is removed only when both rarete1 and rarete2 differ from -1; selections holding
     * -1 in either slot are kept and the call still completes.
     */
    @Query("DELETE FROM selection_rarete WHERE selection_rarete.idSelectionRarete = :id AND selection_rarete.idSelectionRarete IN (SELECT idSelectionRarete FROM selection_rarete WHERE rarete1 != -1 AND rarete2 != -1)")
    fun deleteById(id: Int): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(selections: List<SelectionRareteEntity>): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSelection(selection: SelectionRareteEntity): Completable

}
