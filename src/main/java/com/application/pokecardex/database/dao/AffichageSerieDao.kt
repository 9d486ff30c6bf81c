package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.application.pokecardex.database.entity.AffichageSerieEntity
import io.reactivex.Completable

@Dao
interface AffichageSerieDao {

    /**
     * Records the latest display setting of the series, replacing the row it already has.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAsync(affichageSerie: AffichageSerieEntity): Completable

    /**
     * Like insertAsync, conflicting rows are replaced, so this overwrites existing entries.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(affichageSeries: List<AffichageSerieEntity>)

}
