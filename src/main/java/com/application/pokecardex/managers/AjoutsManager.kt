package com.application.pokecardex.managers

import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.WishListRepository
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.rx2.await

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
    private val updatedWishlists: BehaviorSubject<*>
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
        val removed = ajoutsRepository.loadAllAjouts().await()
            .filter { it.cardId in cardIds && it.versionId in versionIds && it.quantite > 0 }
        val (neverSent, known) = removed.partition { it.isSynchronized == -1 }
        ajoutsRepository.syncAjouts(neverSent, known.map { it.copy(quantite = 0, isSynchronized = 0) })
    }
}
