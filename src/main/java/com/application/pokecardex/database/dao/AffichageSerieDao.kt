package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.application.pokecardex.database.entity.AffichageSerieEntity
import io.reactivex.Completable

@Dao
interface AffichageSerieDao {

    /**
     * A row whose key already exists is left untouched, so this never overwrites an existing
     * display setting.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAsync(affichageSerie: AffichageSerieEntity): Completable

    /**
     * Unlike insertAsync, conflicting rows are replaced, so this overwrites existing entries.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(affichageSeries: List<AffichageSerieEntity>)

}
