/*
 * Reads and writes wishlists, wished cards and the link rows joining them, through two DAOs of the
 * same type (one per language theme), and returns each operation as an RxJava Completable, Single,
 * Maybe or Observable. Most methods use the DAO picked once from the preferences theme when the
 * repository is built. observeWishlists, loadWishedCards and loadCardsInWishlist also accept an
 * explicit theme, and null falls back to that DAO. loadWishlistBundle combines those three reads
 * and converts the rows into request bodies with the private mappers in the companion object.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.WishListDao
import com.application.pokecardex.database.dao.WishListResume
import com.application.pokecardex.database.entity.CardsInWishlistEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.entity.WishedCardEntity
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.request.BodyCardsInWishlistEntity
import com.application.pokecardex.networking.request.BodyWishedCard
import com.application.pokecardex.networking.request.BodyWishlist
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlin.Triple

class WishListRepository(
    wishListDao: WishListDao,
    wishListJapDao: WishListDao,
    preferencesManager: PreferencesManager
) {
    private val worldWishListDao = wishListDao
    private val japanWishListDao = wishListJapDao
    /**
     * Chosen once at construction: JAPAN selects the Japanese DAO and any other theme selects the
     * world one, so a later change of the preference does not reach this instance.
     */
    private val activeWishListDao =
        if (preferencesManager.getLangTheme() == LangTheme.JAPAN) wishListJapDao else wishListDao

    fun createWishlist(wishListId: Long, name: String, icon: Int): Completable {
        return activeWishListDao.insertWishlist(WishListEntity(wishListId, name, icon))
    }

    fun deleteWishlist(wishlistId: Long): Completable {
        // Link rows are deleted before the wishlist row. subscribeOn moves both deletions to the
        // IO scheduler, which clearWishlist does not do.
        return activeWishListDao.deleteCardsInWishlistByWishlist(wishlistId)
            .andThen(activeWishListDao.deleteWishlist(wishlistId))
            .subscribeOn(Schedulers.io())
    }

    fun clearWishlist(wishlistId: Long): Completable {
        // Deletes the wishlist's wished cards, then its link rows, and keeps the wishlist row
        // itself, unlike deleteWishlist.
        return activeWishListDao.deleteWishedCardsByWishlist(wishlistId)
            .andThen(activeWishListDao.deleteCardsInWishlistByWishlist(wishlistId))
    }

    fun getWishlists(wishlistId: Long): Observable<WishListEntity> {
        // An id of 0 is read as wishlist 1, so getWishlists(0) and getWishlists(1) observe the
        // same row; any other id passes through unchanged.
        return if (wishlistId == 0L) {
            activeWishListDao.observeWishlist(1)
        } else {
            activeWishListDao.observeWishlist(wishlistId)
        }
    }

    fun observeWishlists(theme: LangTheme? = null): Observable<List<WishListResume>> {
        // The when covers WORLD, JAPAN and null. An explicit theme reads that language's data
        // whatever the preference says, and null uses the DAO picked at construction.
        return when (theme) {
            LangTheme.WORLD -> worldWishListDao
            LangTheme.JAPAN -> japanWishListDao
            null -> activeWishListDao
        }.observeWishlistResumes()
    }

    fun loadWishedCards(theme: LangTheme?): Single<List<WishedCardEntity>> {
        return when (theme) {
            LangTheme.WORLD -> worldWishListDao
            LangTheme.JAPAN -> japanWishListDao
            null -> activeWishListDao
        }.getAllWishedCards()
    }

    fun loadCardsInWishlist(theme: LangTheme?): Single<List<CardsInWishlistEntity>> {
        return when (theme) {
            LangTheme.WORLD -> worldWishListDao
            LangTheme.JAPAN -> japanWishListDao
            null -> activeWishListDao
        }.getAllCardsInWishlist()
    }

    fun loadWishlistBundle(theme: LangTheme?): Single<Triple<List<BodyWishlist>, List<BodyCardsInWishlistEntity>, List<BodyWishedCard>>> {
        // firstOrError takes only the current list of resumes from the observed stream, and fails
        // if the stream completes without emitting.
        val wishlists = observeWishlists(theme)
            .firstOrError()
            .map { it.toBodyWishlists() }
        val cardsInWishlist = loadCardsInWishlist(theme)
            .map { it.toBodyCardsInWishlist() }
        val wishedCards = loadWishedCards(theme)
            .map { it.toBodyWishedCards() }
        // zip subscribes to all three Singles and emits one Triple of wishlists, links and wished
        // cards; if any source fails, the whole bundle fails.
        return Single.zip(
            wishlists,
            cardsInWishlist,
            wishedCards
        ) { first, second, third -> Triple(first, second, third) }
    }

    fun findWishedCard(cardId: Int, setId: Int, cardNumber: Int): Maybe<WishedCardEntity> {
        // Maybe.map keeps the DAO's empty result, so a card that is not wished completes without a
        // value.
        return activeWishListDao.findWishedCardByCardVersionLangue(cardId, cardNumber, setId).map { it.wishedCard }
    }

    fun addWishedCard(cardId: Int, setId: Int, cardNumber: Int, wishlistId: Long): Completable {
        // The insert passes 0 as the local id, and the id it yields is then used to link the new
        // wished card to wishlistId; if the insert fails, no link is made.
        return activeWishListDao.insertWishedCard(WishedCardEntity(0, cardId, setId, cardNumber))
            .flatMapCompletable { wishedCardId ->
                insertCardInWishlist(wishedCardId, wishlistId)
            }
    }

    fun removeCardFromWishlist(wishedCardId: Long, wishlistId: Long): Completable {
        return activeWishListDao.deleteCardFromWishlist(wishedCardId, wishlistId)
    }

    fun getWishedCardsByIds(idsWishLocal: List<Long>): Single<List<WishedCardEntity>> {
        // The DAO takes Int ids, so each Long is narrowed with toInt, which keeps only its low 32
        // bits.
        return activeWishListDao.findWishedCardsByLocalIds(idsWishLocal.map { it.toInt() })
    }

    /**
     * The Single carries the number of wished cards removed, with their links to wishlists.
     */
    fun removeCardsByIds(idsWishLocal: List<Long>): Single<Int> {
        // For each id, in list order, the link rows are deleted before the wished card, and an
        // error stops the remaining ids. The Single then emits the input size rather than a
        // database count: [4, 7] gives 2, and an empty list completes at once with 0.
        return Completable.concat(idsWishLocal.map { activeWishListDao.deleteCardsInWishlistByLocalId(it).andThen(activeWishListDao.deleteWishedCardByLocalId(it)) })
            .toSingleDefault(idsWishLocal.size)
    }

    fun observeWishlistCards(wishlistId: Long): Observable<List<WishedCardEntity>> {
        // Flattens each detailed row into a WishedCardEntity built from its carte, widening
        // idWishLocal to Long.
        return activeWishListDao.observeWishedCardsDetailed(wishlistId)
            .map { cards -> cards.map { WishedCardEntity(it.carte.idWishLocal.toLong(), it.carte.idCarte, it.carte.idLangue, it.carte.idVersion) } }
    }

    fun countCardsInWishlist(wishlistId: Long): Single<Int> {
        // The count is the size of the list the DAO returns for this wishlist.
        return activeWishListDao.findWishedCardsWithWishlistsByWishlist(wishlistId).map { it.size }
    }

    fun insertCardInWishlist(
        wishedCardId: Long,
        wishlistId: Long
    ): Completable {
        return activeWishListDao.insertCardInWishlist(CardsInWishlistEntity(wishedCardId, wishlistId))
    }

    fun observeWishlistCount(wishlistId: Int): Observable<Int> {
        // Looks the wishlist up among all resumes on every emission, and a missing id gives 0. For
        // example, resumes for wishlists 1 and 2 with wishlistId 3 emit 0.
        return activeWishListDao.observeWishlistResumes()
            .map { resumes -> resumes.firstOrNull { it.idWishlist == wishlistId.toLong() }?.numberCards ?: 0 }
    }

    /**
     * Marks the cards that are wished, so their wish indicator shows it.
     */
    fun markWishedCards() = activeWishListDao.markWishedCards()

    /**
     * Private mappers, used only by loadWishlistBundle, that copy database rows field by field
     * into request bodies.
     */
    companion object {
        private fun List<WishListResume>.toBodyWishlists(): List<BodyWishlist> {
            return map {
                BodyWishlist(
                    it.idWishlist,
                    it.name,
                    it.icon
                )
            }
        }

        private fun List<CardsInWishlistEntity>.toBodyCardsInWishlist(): List<BodyCardsInWishlistEntity> {
            return map {
                BodyCardsInWishlistEntity(
                    it.idWishLocal,
                    it.idWishlist
                )
            }
        }

        private fun List<WishedCardEntity>.toBodyWishedCards(): List<BodyWishedCard> {
            return map {
                BodyWishedCard(
                    it.idWishLocal,
                    it.idCard,
                    it.idLangue,
                    it.idVersion
                )
            }
        }
    }
}
