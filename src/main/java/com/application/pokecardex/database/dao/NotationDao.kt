/*
 * Bulk access to the notation table. The REPLACE insert overwrites rows sharing a primary key,
 * findAll reads once as a Single, and the plain calls run synchronously.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.application.pokecardex.database.entity.NotationEntity
import io.reactivex.Single

@Dao
interface NotationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(notations: List<NotationEntity>)

    @Query("SELECT * FROM notation")
    fun findAll(): Single<List<NotationEntity>>

    @Query("DELETE FROM notation")
    fun deleteAll()

}
