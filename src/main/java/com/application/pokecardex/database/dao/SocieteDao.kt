/*
 * Declares the Room queries for the societe and qualifiers tables. findAll returns each societe
 * row with its qualifier rows attached. Both insert methods overwrite a row that conflicts on key
 * instead of failing.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.application.pokecardex.database.entity.QualifierEntity
import com.application.pokecardex.database.entity.SocieteEntity
import io.reactivex.Single

/**
 * Grading companies (societe) and the qualifiers each one gives.
 */
@Dao
interface SocieteDao {

    @Transaction
    @Query("SELECT * FROM societe")
    fun findAll(): Single<List<SocieteWithQualifiers>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(societes: List<SocieteEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertQualifiers(qualifiers: List<QualifierEntity>)

    @Query("DELETE FROM societe")
    fun deleteAll()

    @Query("DELETE FROM qualifiers")
    fun deleteQualifiers()
}
