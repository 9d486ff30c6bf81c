/*
 * Reads and writes wishlists, wished cards and the links between them through Room, returning
 * RxJava types. Observable queries emit again whenever a table they read changes, so screens
 * follow edits without reloading. A wished card is one wished_card row, and cards_in_wishlist
 * links it to any number of wishlists. Deleting a wishlist's cards needs an order:
 * deleteWishedCardsByWishlist finds its rows through cards_in_wishlist, so it must run before
 * deleteCardsInWishlistByWishlist.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.application.pokecardex.database.entity.CardsInWishlistEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.entity.WishedCardEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Wishlists, the wished cards (one row per card, language and version) and the links between them.
 * Wishlist 1 is the default one and is never deleted by deleteNonDefaultWishlists.
 */
@Dao
interface WishListDao {

    /**
     * REPLACE overwrites a row with the same idWishlist instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWishlist(wishlist: WishListEntity): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWishlists(wishlists: List<WishListEntity>)

    @Query("DELETE FROM wishlist WHERE idWishlist = :wishlistId")
    fun deleteWishlist(wishlistId: Long): Completable

    @Query("SELECT * FROM wishlist WHERE idWishlist = :wishlistId")
    fun observeWishlist(wishlistId: Long): Observable<WishListEntity>

    /**
     * LEFT JOIN keeps wishlists with no links, and COUNT skips the resulting null, so an empty
     * wishlist gets numberCards 0 and one with three links gets 3.
     */
    @Query("SELECT w.idWishlist, w.name, w.icon, COUNT(ciw.idWishLocal) AS numberCards FROM wishlist w LEFT JOIN cards_in_wishlist ciw ON ciw.idWishlist = w.idWishlist GROUP BY w.idWishlist ORDER BY w.idWishlist")
    fun observeWishlistResumes(): Observable<List<WishListResume>>

    @Query("SELECT * FROM wished_card")
    fun getAllWishedCards(): Single<List<WishedCardEntity>>

    @Query("SELECT * FROM wished_card WHERE idWishLocal IN(:ids)")
    fun findWishedCardsByLocalIds(ids: List<Int>): Single<List<WishedCardEntity>>

    /**
     * The unique index on (idCard, idLangue, idVersion) makes a second insert of the same triple fail.
     */
    @Insert
    fun insertWishedCard(wishedCard: WishedCardEntity): Single<Long>

    /**
     * Default conflict handling aborts: a triple already stored, or given twice in the list, makes
     * the call throw.
     */
    @Insert
    fun insertWishedCards(wishedCards: List<WishedCardEntity>)

    /**
     * The key is the pair, so linking a card to a wishlist it is already in leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCardsInWishlist(entities: List<CardsInWishlistEntity>)

    @Query("SELECT * FROM cards_in_wishlist")
    fun getAllCardsInWishlist(): Single<List<CardsInWishlistEntity>>

    @Transaction
    @Query("""
        SELECT * FROM cartes c
        INNER JOIN wished_card wc ON wc.idCard = c.idCarte
        INNER JOIN series ON series.idSerie = c.idSerie
        INNER JOIN versions v ON v.idVersion = wc.idVersion
        ORDER BY series.releasedDate DESC, c.ordreAffichage
    """)
    fun observeAllWishedCardsDetailed(): Observable<List<WishedCarteDetailedEntity>>

    /**
     * Same rows as observeAllWishedCardsDetailed, restricted through the links to one wishlist; a
     * card wished in two versions there yields two items.
     */
    @Transaction
    @Query("""
        SELECT * FROM cartes c
        INNER JOIN wished_card wc ON wc.idCard = c.idCarte
        INNER JOIN cards_in_wishlist ciw ON ciw.idWishLocal = wc.idWishLocal
        INNER JOIN wishlist w ON w.idWishlist = ciw.idWishlist
        INNER JOIN series ON series.idSerie = c.idSerie
        INNER JOIN versions v ON v.idVersion = wc.idVersion
        WHERE w.idWishlist = :idWishlist
        ORDER BY series.releasedDate DESC, c.ordreAffichage
    """)
    fun observeWishedCardsDetailed(idWishlist: Long): Observable<List<WishedCarteDetailedEntity>>

    @Transaction
    @Query("SELECT * FROM wished_card WHERE idWishLocal IN(:ids)")
    fun findWishedCardsWithWishlistsByLocalIds(ids: List<Int>): Single<List<WishedCardAndWishlists>>

    @Transaction
    @Query("SELECT * FROM wished_card wc INNER JOIN cards_in_wishlist ciw ON ciw.idWishLocal = wc.idWishLocal WHERE ciw.idWishlist = :idWishlist")
    fun findWishedCardsWithWishlistsByWishlist(idWishlist: Long): Single<List<WishedCardAndWishlists>>

    /**
     * Sorting by idLangue keeps each language's versions together.
     */
    @Transaction
    @Query("SELECT * FROM wished_card WHERE idCard = :idCard ORDER BY idLangue ASC")
    fun findWishedCardsWithVersionAndWishlistByIdCard(idCard: Int): Observable<List<WishedCardWithVersionAndWishlist>>

    /**
     * The unique triple index allows at most one row, so the Maybe either emits it or completes
     * empty.
     */
    @Transaction
    @Query("SELECT * FROM wished_card WHERE idCard = :idCard AND idVersion = :idVersion AND idLangue = :idLangue")
    fun findWishedCardByCardVersionLangue(idCard: Int, idVersion: Int, idLangue: Int): Maybe<WishedCardAndWishlists>

    /**
     * Removes only the link; the wished_card row and its links to other wishlists stay.
     */
    @Query("DELETE FROM cards_in_wishlist WHERE idWishLocal = :idWishLocal AND idWishlist = :idWishlist")
    fun deleteCardFromWishlist(idWishLocal: Long, idWishlist: Long): Completable

    /**
     * Touches only wished_card; links with this idWishLocal are removed by
     * deleteCardsInWishlistByLocalId.
     */
    @Query("DELETE FROM wished_card WHERE idWishLocal = :idLocal")
    fun deleteWishedCardByLocalId(idLocal: Long): Completable

    @Query("DELETE FROM cards_in_wishlist WHERE idWishLocal = :idLocal")
    fun deleteCardsInWishlistByLocalId(idLocal: Long): Completable

    @Query("DELETE FROM cards_in_wishlist WHERE idWishlist = :idWishlist")
    fun deleteCardsInWishlistByWishlist(idWishlist: Long): Completable

    @Query("DELETE FROM wished_card WHERE idWishLocal IN (SELECT idWishLocal FROM cards_in_wishlist WHERE idWishlist = :idWishlist)")
    fun deleteWishedCardsByWishlist(idWishlist: Long): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCardInWishlist(cardInWishlist: CardsInWishlistEntity): Completable

    @Query("DELETE FROM wishlist WHERE idWishlist != 1")
    fun deleteNonDefaultWishlists()

    @Query("DELETE FROM wished_card")
    fun deleteAllWishedCards()

    @Query("DELETE FROM cards_in_wishlist")
    fun deleteAllCardsInWishlist()

    /**
     * Only sets flags to 1 and never clears one; DISTINCT lists a card wished in several languages
     * or versions once.
     */
    @Query("UPDATE cartes SET wished = 1 WHERE idCarte IN (SELECT DISTINCT wished_card.idCard FROM wished_card)")
    fun markWishedCards()
}
