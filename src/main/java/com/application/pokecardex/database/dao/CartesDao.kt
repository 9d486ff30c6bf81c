package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.application.pokecardex.database.entity.CarteEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Dao
interface CartesDao {

    /**
     * The name is matched with SQL LIKE against both the French and US names, so the caller
     * supplies any wildcards; a value without % only matches exactly (case-insensitive for ASCII).
     */
    @Query("""
        SELECT carte.*, serie.* FROM carte, serie
        WHERE carte.serie = serie.idSerie
        AND ((carte.nameFr like :name) OR (carte.nameUs like :name))
    """)
    fun observeByName(name: String): Observable<List<CarteWithBaseSet>>

    @Query("""
        SELECT carte.*, serie.* FROM carte, serie
        WHERE carte.serie = serie.idSerie
        AND id = :id
    """)
    fun observeById(id: Int): Observable<CarteWithBaseSet?>

    @Transaction
    @Query("""
        SELECT carte.* FROM carte
        WHERE idCarte = :id
    """)
    fun findById(id: Long): Single<CarteWithAllData?>

    @Query("""
        SELECT carte.*, serie.* FROM carte, serie
        WHERE carte.serie = serie.idSerie
        AND id = :id
    """)
    fun observeListById(id: Int): Observable<List<CarteWithBaseSet>>

    /**
     * Self-join: c2 is the card with the given number, and c1 is every card of the same series
     * sharing either of its names in either language, including c2 itself.
     */
    @Query("""
        SELECT c1.*, serie.* FROM carte as c1, serie, carte as c2
        WHERE c1.serie = :serieId
        AND c2.serie = :serieId
        AND c1.serie = serie.idSerie
        AND (c1.nameFr = c2.nameFr OR c1.nameFr = c2.nameUs OR c1.nameUs = c2.nameFr OR c1.nameUs = c2.nameUs)
        AND c2.id = :id
    """)
    /**
     * Emits an empty list when no card in the series has that number.
     */
    fun observeByNames(serieId: String, id: String): Observable<List<CarteWithBaseSet>>

    @Query("""
        SELECT carte.*, serie.* FROM carte, serie
        WHERE carte.serie = serie.idSerie
        AND serie = :serieId
    """)
    fun observeBySerie(serieId: Int): Observable<List<CarteWithBaseSet>>

    /**
     * One row per version a card carries, ordered by card number.
     */
    @Query("""
        SELECT carte.*, serie.* FROM carte, serie, version_of_card
        WHERE carte.serie = serie.idSerie
        AND version_of_card.idCarte = carte.idCarte
        AND version_of_card.idVersion = :idVersion
        ORDER BY id
    """)
    fun observeByVersion(idVersion: Int): Observable<List<CarteWithBaseSet>>

    @Query("""
        SELECT carte.* FROM carte
        WHERE idCarte = :id
    """)
    fun getSingleById(id: Int): Single<CarteEntity>

    @Query("""
        SELECT carte.* FROM carte
        WHERE serie = :serieId
    """)
    fun findBySerie(serieId: Int): Single<List<CarteEntity>>

    @Query("""
        SELECT carte.* FROM carte
        WHERE serie = :id
        ORDER BY id ASC
    """)
    fun watchBySerie(id: Int): Flow<List<CarteEntity>>

    @Query("""
        SELECT carte.* FROM carte
    """)
    fun watchAll(): Flow<List<CarteEntity>>

    /**
     * Matched with LIKE, so the caller decides whether wildcards apply.
     */
    @Query("""
        SELECT carte.* FROM carte
        WHERE id LIKE :id
    """)
    fun observeByNumber(id: String?): Observable<List<CarteEntity>>

    /**
     * The serie.objet column is selected but only columns that map onto CarteEntity are kept.
     */
    @Query("""
        SELECT carte.*, serie.objet FROM carte, serie
        WHERE carte.serie = serie.idSerie
    """)
    fun observeAllCartes(): Observable<List<CarteEntity>>

    @Query("""
        SELECT count(*) FROM carte
        WHERE serie = :id
    """)
    fun countBySerie(id: Int): Single<Int>

    @Query("""
        SELECT count(*) FROM carte
        WHERE versionOwned = :owned
    """)
    fun countOwned(owned: Boolean): Single<Int>

    /**
     * The first half counts the chosen series excluding the given rarities; the second counts the
     * given rarities across all French, non-Japanese series that are not BASE, plus series 35.
     * UNION drops identical rows from the two halves.
     */
    @Query("""
        SELECT count(DISTINCT carte.serie) as total, carte.serie as idSerie, serie.nameFr as nomSerie, sum(versionOwned) as nbCartes, rarete as rarete
        FROM carte, serie
        WHERE carte.serie = serie.idSerie AND carte.serie = :serieId AND rarete NOT IN (:raretes)
        GROUP BY rarete
        UNION
        SELECT count(DISTINCT serie) as total, serie, serie.nameFr as nomSerie, sum(versionOwned) as nbCartes, rarete
        FROM carte, serie
        WHERE carte.serie = serie.idSerie AND (serie.category != 'BASE' OR serie.idSerie = 35) AND (serie.isFrench = 1 AND serie.isJaponese = 0) AND rarete IN (:raretes)
        GROUP BY rarete
        ORDER BY rarete
    """)
    fun observeStats(serieId: Int, raretes: List<Int>): Observable<List<Statistique>>

    @Query("""
        SELECT carte.*, serie.*, version_of_card.idVersion FROM carte, serie, version_of_card
        WHERE carte.serie = serie.idSerie
        AND version_of_card.idCarte = carte.idCarte
        AND carte.rarete IN (:rarity)
        AND version_of_card.reverse = :isReverse
        ORDER BY carte.id ASC
    """)
    /**
     * Only cards whose version has the requested reverse flag are returned, one row per matching
     * version.
     */
    fun watchFiltered(
        rarity: List<Int>,
        isReverse: Boolean
    ): Flow<List<CarteWithBaseAndVersionSet>>

    /**
     * REPLACE deletes the conflicting row and inserts the new one, rather than updating it in
     * place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCarte(carte: CarteEntity): Completable

    @Update
    fun updateAll(cartes: List<CarteEntity>)

    /**
     * Resets the autoincrement counter for carte; rows already in the table are kept, so call
     * deleteAll first for a full reset.
     */
    @Query("DELETE FROM sqlite_sequence WHERE name=\"carte\"")
    fun truncate()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(carte: List<CarteEntity>)

    /**
     * Returns the row ids of the inserted cards in input order; its size gives the count.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAndCount(cartes: List<CarteEntity>): Single<List<Long>>

    @Query("DELETE FROM carte")
    fun deleteAll()
}
