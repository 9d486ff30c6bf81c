/*
 * Turns requests to add or remove cards, grades and wishes into repository calls. withVersion
 * resolves each card to the first requested version it exists in and groups cards by that version,
 * so addCards and addWishes work one batch per version. Added wishes are then announced through
 * updatedWishlists.
 */
package com.application.pokecardex.managers

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.CardWithVersion
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.WishListRepository
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingleOrNull

/**
 * Edits the user's collection in the zone's database. A change is kept for the next
 * synchronisation: a row the server already knows stays with its new quantity and is marked
 * changed (isSynchronized 0); a row never sent (-1) is simply dropped when it empties.
 */
class AjoutsManager(
    private val cartesRepository: CartesRepository,
    private val ajoutsRepository: AjoutsRepository,
    private val ajoutsGradesRepository: AjoutsGradesRepository,
    private val seriesRepository: SeriesRepository,
    private val wishListRepository: WishListRepository,
    private val preferencesManager: PreferencesManager,
    private val updatedWishlists: BehaviorSubject<Boolean>
) {

    /**
     * Adds one copy of the card in the given version, language and condition (a row already held
     * that way gets one more).
     */
    suspend fun addCard(carte: CarteEntity, versionId: Int, langueId: Int, etatId: Int) =
        ajoutsRepository.saveAjouts(listOf(carte), 1, langueId, versionId, etatId)

    /**
     * Removes the copies of the given cards held in the given versions (1 normal, 2 and 6 reverse).
     */
    suspend fun removeCards(cardIds: List<Int>, versionIds: List<Int>) {
        // Only rows still holding copies are taken, so rows already at quantite 0 are not
        // rewritten; with empty cardIds or versionIds nothing matches and both lists are empty.
        val removed = ajoutsRepository.loadAllAjouts().await()
            .filter { it.cardId in cardIds && it.versionId in versionIds && it.quantite > 0 }
        // Example: card 10 held in version 1 with isSynchronized -1 lands in neverSent, while the
        // same card held in version 2 with isSynchronized 1 lands in known and is passed on with
        // quantite 0 and isSynchronized 0.
        val (neverSent, known) = removed.partition { it.isSynchronized == -1 }
        ajoutsRepository.syncAjouts(neverSent, known.map { it.copy(quantite = 0, isSynchronized = 0) })
    }

    /**
     * The language a card is added in unless one is chosen: Japanese in the Japan zone, else the
     * app's language (French or English).
     */
    fun defaultLangueId(): Int = when {
        preferencesManager.getLangTheme() == LangTheme.JAPAN -> 5
        preferencesManager.isFrench() -> 1
        else -> 2
    }

    /**
     * Adds quantite copies of each card in the first of the given versions it exists in; a card
     * in none of them is left out. Returns the number of cards added.
     */
    suspend fun addCards(cardIds: List<Int>, versionIds: List<Int>, langueId: Int, etat: Int, quantite: Int = 1): Int {
        val byVersion = withVersion(cartesRepository.getCartesByIds(cardIds).await(), versionIds)
        byVersion.forEach { (versionId, cards) -> ajoutsRepository.saveAjouts(cards.map { it.carte }, quantite, langueId, versionId, etat) }
        // The result counts only cards placed in a version: ids [1, 2, 3] with versions [2, 1],
        // where card 1 exists in 1 and 2, card 2 only in 1 and card 3 only in 3, save card 1 in
        // version 2 and card 2 in version 1 and return 2.
        return byVersion.values.sumOf { it.size }
    }

    /**
     * One graded copy, new to the server (no server id yet).
     */
    suspend fun addGrade(cardId: Int, versionId: Int, langueId: Int, idNotation: Int, qualifier: String, comment: String) {
        ajoutsGradesRepository.insertGrade(AjoutGradeEntity(0, -1, cardId, versionId, langueId, idNotation, qualifier, comment, 0)).await()
    }

    /**
     * Puts each card, in the first of the given versions it exists in, into the wishlist. A card
     * the wishlist holds already in that version and language is refused; one wished in another
     * wishlist is linked to this one too (the wished card is stored once). Returns the number
     * added, and marks the wishlists to be sent when there is one.
     */
    suspend fun addWishes(cardIds: List<Int>, versionIds: List<Int>, langueId: Int, wishlistId: Long): Int {
        // The wishlist's contents are read once, before any insert, and each candidate is checked
        // against that snapshot.
        val held = wishListRepository.observeWishlistCards(wishlistId).firstOrError().await()
        var added = 0
        withVersion(cartesRepository.getCartesByIds(cardIds).await(), versionIds).forEach { (versionId, cards) ->
            cards.map { it.carte.idCarte }
                .filter { id -> held.none { it.idCard == id && it.idLangue == langueId && it.idVersion == versionId } }
                .forEach { id ->
                    val wished = wishListRepository.findWishedCard(id, langueId, versionId).awaitSingleOrNull()
                    // A wished card matching id, language and version is reused by linking it to
                    // this wishlist; otherwise a new one is created in the wishlist.
                    if (wished == null) wishListRepository.addWishedCard(id, langueId, versionId, wishlistId).await()
                    else wishListRepository.insertCardInWishlist(wished.idWishLocal, wishlistId).await()
                    added++
                }
        }
        // Nothing is flagged when every card was refused or unplaced, so a call that adds nothing
        // leaves the wishlists unmarked.
        if (added > 0) {
            wishListRepository.markWishedCards()
            updatedWishlists.onNext(true)
        }
        return added
    }

    /**
     * versionIds is in order of preference: for each card the first id found among its
     * versionsInformation wins, cards with none are dropped by mapNotNull, and groupBy keeps the
     * cards' order within each version.
     */
    private fun withVersion(cards: List<CardWithVersion>, versionIds: List<Int>): Map<Int, List<CardWithVersion>> =
        cards.mapNotNull { card -> versionIds.firstOrNull { v -> card.versionsInformation.any { it.idVersion == v } }?.let { it to card } }
            .groupBy({ it.first }, { it.second })
}
