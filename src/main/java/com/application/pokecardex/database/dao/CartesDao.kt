/*
 * Reads and writes the card table for Room, joining series, illustrators, groups, user lists,
 * versions and the rarity selection to build the rows screens need. Single reads once, while
 * Observable and Flow results are emitted again by Room whenever a table they read changes.
 * Methods marked @Transaction load their Room relations in the same transaction as the main rows.
 * Methods with no reactive return type run synchronously on the calling thread.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.GroupeCarteEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Dao
interface CartesDao {

    /**
     * The stored row is matched by the entity's primary key; when none matches, nothing changes.
     */
    @Update
    fun updateCarte(carte: CarteEntity): Completable

    /**
     * Uses the default ABORT strategy, so a group row whose key already exists makes the call
     * fail; inserting a full set again needs deleteAllGroupesCarte first.
     */
    @Insert
    fun insertGroupesCarte(list: List<GroupeCarteEntity>)

    /**
     * If no card has the id, the Single fails instead of emitting.
     */
    @Transaction
    @Query("SELECT * FROM cartes WHERE cartes.idCarte = :carteId")
    fun getCardWithVersion(carteId: Int): Single<CardWithVersion>

    @Query("SELECT * FROM cartes WHERE cartes.idCarte = :carteId")
    fun getCarte(carteId: Int): Single<CarteEntity>

    /**
     * The inner join leaves out a card whose idSerie has no series row.
     */
    @Transaction
    @Query("SELECT * FROM cartes INNER JOIN series ON series.idSerie = cartes.idSerie WHERE cartes.idCarte = :carteId")
    fun getCarteDetailed(carteId: Int): Observable<CarteDetailedEntity>

    /**
     * Matched with LIKE against the illustrator's name, so the caller supplies any wildcards.
     */
    @Transaction
    @Query("""
        SELECT * FROM cartes
        INNER JOIN series ON series.idSerie = cartes.idSerie
        INNER JOIN illustrateurs ON illustrateurs.idIllustrateur = cartes.idIllustrateur
        WHERE illustrateurs.nomIllustrateur LIKE :carteCriteria
        ORDER BY series.sortInBloc ASC, series.idSerie DESC, cartes.ordreAffichage ASC
    """)
    /**
     * Rows come by series sortInBloc, then higher idSerie first on a tie, then the card's display
     * order. The inner join drops cards with no matching illustrator row.
     */
    fun searchCartesByIllustrateur(carteCriteria: String): Observable<List<CarteDetailedEntity>>

    /**
     * The cards of a user list, in the list's order.
     */
    @Transaction
    @Query("""
        SELECT * FROM cartes
        INNER JOIN series ON series.idSerie = cartes.idSerie
        INNER JOIN cards_in_lists ON cards_in_lists.idCard = cartes.idCarte
        WHERE cards_in_lists.idListe = :idListe
        ORDER BY cards_in_lists.orderInList ASC
    """)
    /**
     * A card entered more than once in the list comes back once per entry.
     */
    fun getCartesInListe(idListe: Long): Observable<List<CarteDetailedEntity>>

    @Transaction
    @Query("""
        SELECT * FROM cartes
        INNER JOIN series ON series.idSerie = cartes.idSerie
        WHERE cartes.nomCarteFRWithoutAccents LIKE :carteCriteria
        OR cartes.nomCarteUS LIKE :carteCriteria
        OR cartes.numero LIKE :carteCriteria
        ORDER BY series.sortInBloc ASC, series.idSerie DESC, cartes.ordreAffichage ASC
    """)
    /**
     * One pattern is tried on three columns, so a card matches when any one of them fits. SQLite
     * LIKE ignores case for ASCII letters only.
     */
    fun searchCartes(carteCriteria: String): Observable<List<CarteDetailedEntity>>

    /**
     * Same SQL as getCartesDetailedSocialBySerie and getCartesExtendedBySerie; only the row type
     * Room maps into differs.
     */
    @Transaction
    @Query("SELECT * FROM cartes INNER JOIN series ON series.idSerie = cartes.idSerie WHERE cartes.idSerie = :serieId ORDER BY ordreAffichage")
    fun getCartesDetailedBySerie(serieId: Int): Observable<List<CarteDetailedEntity>>

    @Transaction
    @Query("SELECT * FROM cartes INNER JOIN series ON series.idSerie = cartes.idSerie WHERE cartes.idSerie = :serieId ORDER BY ordreAffichage")
    fun getCartesDetailedSocialBySerie(serieId: Int): Observable<List<CarteDetailedSocialEntity>>

    @Transaction
    @Query("SELECT * FROM cartes INNER JOIN series ON series.idSerie = cartes.idSerie WHERE cartes.idCarte = :carteId")
    fun getCarteDetailedSocial(carteId: Int): Single<CarteDetailedSocialEntity>

    @Query("SELECT * FROM cartes INNER JOIN series ON series.idSerie = cartes.idSerie WHERE cartes.idSerie = :serieId ORDER BY ordreAffichage")
    fun getCartesExtendedBySerie(serieId: Int): Observable<List<CarteExtended>>

    /**
     * The given cards, plus the other cards of their groups when groupingEnabled is false.
     */
    @Transaction
    @Query("""
        SELECT cartes.*, series.* FROM cartes
        INNER JOIN series ON series.idSerie = cartes.idSerie
        WHERE idCarte IN (:cartesIdsList)
        UNION
        SELECT cartes.*, series.* FROM cartes
        INNER JOIN series ON series.idSerie = cartes.idSerie
        INNER JOIN groupes_carte g ON g.idGroupe = cartes.idGroupe
        WHERE g.idCard IN (:cartesIdsList)
        AND cartes.idCarte NOT IN (:cartesIdsList)
        AND NOT :groupingEnabled
    """)
    /**
     * Example: ids [5], card 5 listed in group 3, and cards 6 and 7 carrying idGroupe 3. With
     * groupingEnabled false this gives 5, 6 and 7. With true, AND NOT cuts off the second SELECT
     * and only 5 returns. UNION drops duplicate rows, and an empty id list gives no rows.
     */
    fun getCartesWithGroupes(cartesIdsList: List<Int>, groupingEnabled: Boolean): Flow<List<CarteDetailedEntity>>

    @Transaction
    @Query("SELECT * FROM cartes")
    fun getAllCartesDetailed(): Flow<List<CarteDetailedEntity>>

    /**
     * An empty raretes list gives no cards.
     */
    @Transaction
    @Query("SELECT * FROM cartes INNER JOIN series ON series.idSerie = cartes.idSerie WHERE cartes.idSerie = :serieId AND rarete IN (:raretes) ORDER BY ordreAffichage")
    fun getCartesBySerieAndRaretes(serieId: Int, raretes: List<Int>): Observable<List<CarteDetailedEntity>>

    @Transaction
    @Query("""
        SELECT *
        FROM cartes
        INNER JOIN series ON series.idSerie = cartes.idSerie
        INNER JOIN groupes_carte ON groupes_carte.idCard = cartes.idCarte
        WHERE groupes_carte.idGroupe = :groupeId
        ORDER BY series.releasedDate DESC, cartes.ordreAffichage ASC
    """)
    /**
     * Membership comes from the groupes_carte rows of the group, not from cartes.idGroupe as in
     * getCartesWithGroupes. The newest releasedDate comes first.
     */
    fun getCartesByGroupe(groupeId: Int): Flow<List<CarteDetailedEntity>>

    @Transaction
    @Query("""
        SELECT * FROM cartes
        INNER JOIN series ON series.idSerie = cartes.idSerie
        WHERE cartes.numero = :criteria
        AND series.total = :total
        ORDER BY series.sortInBloc ASC, series.idSerie DESC, cartes.ordreAffichage ASC
    """)
    /**
     * Both values must match exactly, with no wildcards. For example, numero '25' with total '102'
     * returns card 25 of every series whose total is 102.
     */
    fun getCartesByNumeroAndTotal(criteria: String, total: String): Observable<List<CarteDetailedEntity>>

    /**
     * Ids with no card are skipped, and with no ORDER BY the rows need not follow the order of
     * cartesIdsList.
     */
    @Transaction
    @Query("SELECT * FROM cartes WHERE idCarte IN (:cartesIdsList)")
    fun getCardsWithVersionByIds(cartesIdsList: List<Int>): Single<List<CardWithVersion>>

    /**
     * One row per card of the series and version it carries, for the selected rarities only.
     */
    @Query("""
        SELECT idCarte, idVersion, idSerie, idRarete
        FROM cartes
        INNER JOIN selection_raretes ON selection_raretes.idRarete = cartes.rarete
        INNER JOIN versions_of_card v ON v.idCard = cartes.idCarte
        WHERE cartes.idSerie = :serieId
    """)
    /**
     * A card yields one row per versions_of_card entry, so a card with three versions gives three
     * rows. A card whose rarity is not in selection_raretes gives none.
     */
    fun getCardsWithVersionSmallBySerie(serieId: Long): Single<List<CardWithVersionSmall>>

    @Query("""
        SELECT idCarte, idVersion, idSerie, idRarete
        FROM cartes
        INNER JOIN selection_raretes ON selection_raretes.idRarete = cartes.rarete
        INNER JOIN versions_of_card v ON v.idCard = cartes.idCarte
    """)
    /**
     * The same rows for all series. The Observable emits again when selection_raretes changes, for
     * example through SelectionRareteDao.insertSelection or deleteById.
     */
    fun getAllCardsWithVersionSmall(): Observable<List<CardWithVersionSmall>>

    /**
     * The flag picks the column for every row, and DISTINCT folds equal names into one. The list
     * has no set order.
     */
    @Query("SELECT DISTINCT(CASE WHEN :frenchTitleLang THEN cartes.nomCarteFR ELSE cartes.nomCarteUS END) FROM cartes")
    fun getCarteNames(frenchTitleLang: Boolean): Single<List<String>>

    /**
     * Number of cards the collection holds (owned) or lacks (not owned).
     */
    @Query("SELECT COUNT(*) FROM cartes WHERE (idCarte IN (SELECT cardId FROM ajouts WHERE quantite > 0)) = :owned")
    fun countOwned(owned: Boolean): Single<Int>

    @Query("DELETE FROM groupes_carte")
    fun deleteAllGroupesCarte()

    @Query("DELETE FROM cartes")
    fun deleteAllCartes()

    /**
     * Uses ABORT on duplicate keys, so loading a full set again needs deleteAllCartes first.
     */
    @Insert
    fun insertCartes(cartes: List<CarteEntity>)
}
