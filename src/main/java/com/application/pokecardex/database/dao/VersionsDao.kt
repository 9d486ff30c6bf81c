/*
 * Reads and writes the version catalogue and the versions_of_card table that links versions to
 * cards. Lookups go by id, card, names, series or a text filter over cards. Every read returns a
 * Single and runs once. Inserts use REPLACE and, like the deletes, run synchronously.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import io.reactivex.Single

/**
 * Contient les requêtes utilisées pour communiquer avec la base de données.
 */
@Dao
interface VersionsDao {

    /**
     * The Single fails if no version has the id.
     */
    @Query("SELECT * FROM versions WHERE idVersion=:id")
    fun findById(id: Int): Single<VersionEntity>

    @Query("""
        SELECT * FROM versions
        ORDER BY idVersion ASC
    """)
    fun findAll(): Single<List<VersionEntity>>

    @Query("""
        SELECT versions.* FROM versions_of_card, versions
        WHERE versions_of_card.idVersion = versions.idVersion
        AND versions_of_card.idCard = :cardId
    """)
    fun findByCardId(cardId: Long): Single<@JvmSuppressWildcards List<VersionEntity>>

    @Query("""
        SELECT * FROM versions
        WHERE nameVersionFr LIKE :nameFr
        OR nameVersionUs LIKE :nameUs
    """)
    /**
     * The two names are tested on their own. Binding null makes that LIKE yield NULL, so
     * findByNames("%ab%", null) matches on the French name only.
     */
    fun findByNames(nameFr: String?, nameUs: String?): Single<List<VersionEntity>>

    /**
     * The versions carried by the cards whose illustrator (illustrateur) or name (nom) matches txt
     * with LIKE.
     */
    @Query("""
        SELECT DISTINCT versions.* FROM versions
        INNER JOIN versions_of_card ON versions_of_card.idVersion = versions.idVersion
        INNER JOIN cartes ON cartes.idCarte = versions_of_card.idCard
        LEFT JOIN illustrateurs ON illustrateurs.idIllustrateur = cartes.idIllustrateur
        WHERE (:illustrateur AND illustrateurs.nomIllustrateur LIKE :txt)
        OR (:nom AND (cartes.nomCarteFRWithoutAccents LIKE :txt OR cartes.nomCarteUS LIKE :txt))
    """)
    /**
     * Example: illustrateur true, nom false and txt '%ab%' return the versions of cards whose
     * illustrator matches; both flags false return nothing. The LEFT JOIN keeps cards with no
     * illustrator row, so they can still match by name.
     */
    fun findFiltered(
        illustrateur: Boolean,
        nom: Boolean,
        txt: String
    ): Single<List<VersionEntity>>

    @Query("""
        SELECT DISTINCT versions.* FROM versions
        INNER JOIN versions_of_card ON versions_of_card.idVersion = versions.idVersion
        INNER JOIN cartes ON cartes.idCarte = versions_of_card.idCard
        WHERE cartes.idSerie = :idSerie
    """)
    /**
     * DISTINCT lists each version once, even when many cards of the series carry it.
     */
    fun findBySerie(idSerie: Int): Single<List<VersionEntity>>

    @Query("SELECT * FROM versions WHERE versions.idVersion IN (SELECT versions_of_card.idVersion FROM versions_of_card WHERE versions_of_card.idCard = :idVersion) ")
    fun findByVersion(idVersion: Int): Single<List<VersionEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(versions: List<VersionEntity>)

    /**
     * REPLACE deletes and reinserts a row with the same primary key, so updateAll behaves like
     * insertAll.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(versions: List<VersionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVersionsOfCards(versionsOfCards: List<VersionOfCardEntity>)

    @Query("DELETE FROM versions_of_card")
    fun deleteVersionsOfCards()

    @Query("DELETE FROM versions")
    fun clearAll()

    @Query("DELETE FROM versions")
    fun deleteAll()

}
