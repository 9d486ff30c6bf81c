package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.application.pokecardex.database.entity.VersionEntity
import io.reactivex.Single

/**
 * Contient les requêtes utilisées pour communiquer avec la base de données.
 */
@Dao
interface VersionsDao {

    @Query("SELECT * FROM versions WHERE idVersion=:id")
    fun findById(id: Int): Single<VersionEntity>

    @Query("""
        SELECT * FROM versions
        ORDER BY idSerie ASC, idVersion ASC
    """)
    fun findAll(): Single<List<VersionEntity>>

    @Query("""
        SELECT versions.* FROM version_of_card, versions
        WHERE version_of_card.idVersion = versions.idVersion
        AND version_of_card.idCarte = :cardId
    """)
    fun findByCardId(cardId: Long): Single<@JvmSuppressWildcards List<VersionEntity>>

    /**
     * Matching on either name with LIKE; a null argument never matches, so at least one name is
     * needed.
     */
    @Query("""
        SELECT * FROM versions
        WHERE nameCardFr LIKE :nameFr
        OR nameCardUs LIKE :nameUs
    """)
    fun findByNames(nameFr: String?, nameUs: String?): Single<List<VersionEntity>>

    /**
     * An empty query returns versions in the owned set, any other query returns the rest; isEnOnly
     * rows appear only when onlyEnglish is true.
     */
    @Query("""
        SELECT * FROM versions
        WHERE (isEnOnly = 0 OR isEnOnly = :onlyEnglish)
        AND (id NOT IN (:owned) OR "" IS :query)
        AND (id IN (:owned) OR "" IS NOT :query)
    """)
    fun findFiltered(
        onlyEnglish: Boolean,
        owned: Boolean,
        query: String
    ): Single<List<VersionEntity>>

    @Query("""
        SELECT * FROM versions
        WHERE idSerie= :idSerie
    """)
    fun findBySerie(idSerie: Int): Single<List<VersionEntity>>

    /**
     * Despite its name, the parameter is a card id: this lists the versions attached to that card
     * through version_of_card.
     */
    @Query("SELECT * FROM versions WHERE versions.idVersion IN (SELECT version_of_card.idVersion FROM version_of_card WHERE version_of_card.idCarte = :idVersion) ")
    fun findByVersion(idVersion: Int): Single<List<VersionEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(versions: List<VersionEntity>)

    /**
     * REPLACE insert, so rows that are missing are created as well as overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(versions: List<VersionEntity>)

    /**
     * Same statement as deleteAll; the autoincrement counter is left unchanged.
     */
    @Query("DELETE FROM versions")
    fun clearAll()

    @Query("DELETE FROM versions")
    fun deleteAll()

}
