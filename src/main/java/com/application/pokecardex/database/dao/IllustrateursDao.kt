/*
 * Reloads and reads the illustrator table. insertAll overwrites rows with an existing primary key,
 * findAll reads once as a Single, and insertAll and deleteAll run synchronously.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.application.pokecardex.database.entity.IllustrateurEntity
import io.reactivex.Single

@Dao
interface IllustrateursDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(illustrateurs: List<IllustrateurEntity>)

    @Query("SELECT * FROM illustrateurs")
    fun findAll(): Single<List<IllustrateurEntity>>

    @Query("DELETE FROM illustrateurs")
    fun deleteAll()

}
