/*
 * Declares the Room queries over series, joining cartes, illustrateurs, versions_of_card and
 * affichage to find series by card number, card or illustrator name, or version. Most lookups
 * return RxJava Singles; observeAll returns a Flow that follows table changes, while getAll,
 * insertAll and deleteAll block on the caller's thread.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.application.pokecardex.database.entity.SerieEntity
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/**
 * Series of the catalogue; their visibility lives in affichage, a series without a row there is shown.
 */
@Dao
interface SeriesDao {

    /**
     * The Flow reruns the query and emits a new list whenever Room sees a write to series, newest
     * release first.
     */
    @Query("SELECT * FROM series ORDER BY releasedDate DESC")
    fun observeAll(): Flow<List<SerieEntity>>

    /**
     * Oldest first when isOld, newest first otherwise.
     */
    @Query("SELECT * FROM series ORDER BY CASE WHEN :isOld THEN releasedDate ELSE -releasedDate END, idSerie")
    fun findAllSorted(isOld: Boolean): Single<List<SerieEntity>>

    /**
     * The series of one bloc, in their order in it.
     */
    @Query("SELECT * FROM series WHERE idBloc = :code ORDER BY sortInBloc")
    fun findByCode(code: Int): Single<List<SerieEntity>>

    /**
     * The series of that id; an error when there is none.
     */
    fun getSerieById(idSerie: Int): Single<SerieEntity> =
        findAllSorted(false).map { series -> series.first { it.idSerie == idSerie } }

    /**
     * series.idSerie is qualified because affichage has its own idSerie column; rows are grouped
     * by bloc, then by position within it, and a series with several affichage rows would appear
     * once per row.
     */
    @Query("""
        SELECT series.idSerie, nomSerieFR, nomSerieUS, nomCourt, nbCartes, total, idBloc, sortInBloc, count,
        IFNULL(affichage.visible, 1) AS visible, isJap, category, releasedDate
        FROM series LEFT JOIN affichage ON affichage.idSerie = series.idSerie
        ORDER BY idBloc, sortInBloc
    """)
    fun findAll(): Single<List<SerieEntityAffichage>>

    /**
     * The series holding a card numbered :numero in a series of :total cards ("25/102").
     */
    @Query("""
        SELECT DISTINCT series.* FROM series
        INNER JOIN cartes ON cartes.idSerie = series.idSerie
        WHERE cartes.numero = :numero AND series.total = :total
        ORDER BY series.releasedDate DESC
    """)
    /**
     * DISTINCT keeps a series to one entry even when several of its cards share the number.
     */
    fun searchByRange(numero: String, total: String): Single<List<SerieEntity>>

    /**
     * Same as searchByRange, the number matched with LIKE.
     */
    @Query("""
        SELECT DISTINCT series.* FROM series
        INNER JOIN cartes ON cartes.idSerie = series.idSerie
        WHERE cartes.numero LIKE :numero AND series.total = :total
        ORDER BY series.releasedDate DESC
    """)
    /**
     * Any % or _ wildcards come from the caller, and SQLite's LIKE ignores ASCII case, so "sv%"
     * also matches "SV12".
     */
    fun searchByNamedRange(numero: String, total: String): Single<List<SerieEntity>>

    /**
     * The series holding a card whose illustrator (illustrateur) or name (nom) matches txt with LIKE.
     */
    @Query("""
        SELECT DISTINCT series.* FROM series
        INNER JOIN cartes ON cartes.idSerie = series.idSerie
        LEFT JOIN illustrateurs ON illustrateurs.idIllustrateur = cartes.idIllustrateur
        WHERE (:illustrateur AND illustrateurs.nomIllustrateur LIKE :txt)
        OR (:nom AND (cartes.nomCarteFRWithoutAccents LIKE :txt OR cartes.nomCarteUS LIKE :txt))
        ORDER BY series.releasedDate DESC
    """)
    /**
     * The flags bind as 1 or 0 and switch each branch on or off: illustrateur true with nom false
     * searches illustrators only, and both false matches nothing; the LEFT JOIN still lets a card
     * with no illustrator match by name.
     */
    fun searchByName(illustrateur: Boolean, nom: Boolean, txt: String): Single<List<SerieEntity>>

    /**
     * As searchByName, among the series shown only.
     */
    @Query("""
        SELECT DISTINCT series.* FROM series
        INNER JOIN cartes ON cartes.idSerie = series.idSerie
        LEFT JOIN illustrateurs ON illustrateurs.idIllustrateur = cartes.idIllustrateur
        LEFT JOIN affichage ON affichage.idSerie = series.idSerie
        WHERE IFNULL(affichage.visible, 1) = 1
        AND ((:illustrateur AND illustrateurs.nomIllustrateur LIKE :txt)
        OR (:nom AND (cartes.nomCarteFRWithoutAccents LIKE :txt OR cartes.nomCarteUS LIKE :txt)))
        ORDER BY series.releasedDate DESC
    """)
    /**
     * The parentheses around both branches make the visibility test apply to the illustrator
     * search and the name search alike.
     */
    fun searchFiltered(illustrateur: Boolean, nom: Boolean, txt: String): Single<List<SerieEntity>>

    /**
     * Number of series holding a card in this version.
     */
    @Query("""
        SELECT COUNT(DISTINCT cartes.idSerie) FROM cartes
        INNER JOIN versions_of_card ON versions_of_card.idCard = cartes.idCarte
        WHERE versions_of_card.idVersion = :idVersion
    """)
    /**
     * Each series is counted once however many of its cards are in the version: matching cards in
     * series 1, 1 and 4 give 2.
     */
    fun countByVersion(idVersion: Int): Single<Int>

    /**
     * Number of cards printed in this version.
     */
    @Query("SELECT COUNT(*) FROM versions_of_card WHERE idVersion = :idVersion")
    fun totalByVersion(idVersion: Int): Single<Int>

    /**
     * Lists each series that has at least one card in the version, newest release first; its size
     * matches countByVersion for the same id.
     */
    @Query("""
        SELECT DISTINCT series.* FROM series
        INNER JOIN cartes ON cartes.idSerie = series.idSerie
        INNER JOIN versions_of_card ON versions_of_card.idCard = cartes.idCarte
        WHERE versions_of_card.idVersion = :idVersion
        ORDER BY series.releasedDate DESC
    """)
    fun findByVersion(idVersion: Int): Single<List<SerieEntity>>

    /**
     * There is no ORDER BY, so the order is not fixed; the result is a plain List read on the
     * calling thread.
     */
    @Query("SELECT * FROM series")
    fun getAll(): List<SerieEntity>

    /**
     * A series that clashes on a key of series is replaced whole rather than raising an error;
     * runs at once and blocks the caller.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(series: List<SerieEntity>)

    /**
     * Empties series in one statement, at once and on the calling thread, unlike the deferred Rx
     * methods.
     */
    @Query("DELETE FROM series")
    fun deleteAll()
}
