/*
 * Chains three StateFlows, all started eagerly in viewModelScope so they hold values before any
 * screen collects them. wishlists follows the repository, wishlist picks one of them by the chosen
 * id, and cartes follows that wishlist's cards joined to their version names. chooseWishlist only
 * moves the id; the flows do the rest. removeSelected and deleteWishlist write on the IO
 * dispatcher, then push true to wishlistUpdated.
 */
package com.application.pokecardex.ui.wishlist

import androidx.lifecycle.viewModelScope
import com.application.pokecardex.base.BaseCartesViewModel
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.database.JapanSynchronizationManager
import com.application.pokecardex.database.WorldSynchronizationManager
import com.application.pokecardex.database.dao.CarteDetailedWithWishes
import com.application.pokecardex.database.dao.WishInfo
import com.application.pokecardex.database.dao.WishListResume
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.managers.SocialManager
import com.application.pokecardex.managers.StatsManager
import com.application.pokecardex.networking.ServiceAPI
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

/**
 * The wishlists section: the user's wishlists, the cards of the one chosen (a card once per
 * version and language wished), and the chosen cards taken out of it. A change marks the wishlists
 * to be sent to the server.
 */
class WishlistViewModel(
    cartesRepository: CartesRepository,
    listesRepository: ListesRepository,
    val listVersionRepository: VersionsRepository,
    val seriesRepository: SeriesRepository,
    val statsManager: StatsManager,
    ajoutsManager: AjoutsManager,
    val cardsFilterNotSaved: BehaviorSubject<CardsFilters>,
    val cardsFilterSave: BehaviorSubject<Int>,
    preferencesManager: PreferencesManager,
    wishListRepository: WishListRepository,
    val serviceAPI: ServiceAPI,
    val worldSynchronizationManager: WorldSynchronizationManager,
    val japanSynchronizationManager: JapanSynchronizationManager,
    val wishlistUpdated: BehaviorSubject<Boolean>,
    socialManager: SocialManager,
) : BaseCartesViewModel(
    ajoutsManager,
    cartesRepository,
    listesRepository,
    wishListRepository,
    preferencesManager,
    socialManager,
) {

    /**
     * Null until chooseWishlist is called. An id no longer in wishlists is ignored: with wishlists
     * 3 and 7 and a chosen id of 9, wishlist shows 3.
     */
    private val chosen = MutableStateFlow<Long?>(null)

    /**
     * Starts as an empty list, so wishlist and cartes begin with no wishlist until the repository
     * first emits.
     */
    val wishlists: StateFlow<List<WishListResume>> = wishListRepository.observeWishlists()
        .asFlow()
        .flowOn(Dispatchers.IO).stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    /** The wishlist shown: the one chosen, else the first. */
    val wishlist: StateFlow<WishListResume?> = combine(wishlists, chosen) { lists, id ->
        lists.firstOrNull { it.idWishlist == id } ?: lists.firstOrNull()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Null means nothing has been read yet; an empty list means no wishlist exists. flatMapLatest
     * drops the query of the wishlist shown before, so a former wishlist's cards never arrive
     * after a switch.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val cartes: StateFlow<List<CarteDetailedWithWishes>?> = wishlist.flatMapLatest { shown ->
        if (shown == null) return@flatMapLatest flowOf(listOf())
        // The inner flatMapLatest reads the cards again whenever the wished entries change. The
        // ids are made distinct first: wishes for card 100 in versions 1 and 2 query card 100 once
        // but still give two rows, one per wish.
        wishListRepository.observeWishlistCards(shown.idWishlist).asFlow()
            .flatMapLatest { wished ->
                cartesRepository.observeCartesByIds(wished.map { it.idCard }.distinct(), true).map { cartes ->
                    wished.mapNotNull { wish ->
                        val carte = cartes.firstOrNull { it.carte.idCarte == wish.idCard } ?: return@mapNotNull null
                        // A wish whose card is missing from the result is dropped. A wish whose
                        // version is not among the card's versions keeps its card, with an empty
                        // version name.
                        val version = carte.versions.firstOrNull { it.versionOfCard.idVersion == wish.idVersion }?.versionDetails
                        // The language setting is read each time the list is rebuilt.
                        val name = version?.let { if (preferencesManager.isFrench()) it.nameVersionFr else it.nameVersionUs } ?: ""
                        CarteDetailedWithWishes(carte, WishInfo(wish.idLangue, wish.idVersion, name))
                    }
                }
            }
    }.flowOn(Dispatchers.IO).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun chooseWishlist(idWishlist: Long) {
        chosen.update { idWishlist }
        unselectAll()
    }

    /**
     * Takes the selected cards (each version and language of them wished here) out of the
     * wishlist shown.
     */
    fun removeSelected() {
        // The wishlist and the selected ids are read before launching, so the removal applies to
        // what was on screen even if another wishlist is chosen meanwhile. With no wishlist shown,
        // nothing happens.
        val shown = wishlist.value ?: return
        val ids = multipleSelectionState.value.selectedIds
        viewModelScope.launch(Dispatchers.IO) {
            // Takes one snapshot of the wished entries and removes every entry of each selected
            // card, one after another, awaiting each removal. A failing removal throws out of the
            // coroutine before wishlistUpdated is told.
            wishListRepository.observeWishlistCards(shown.idWishlist).firstOrError().await()
                .filter { it.idCard in ids }
                .forEach { wishListRepository.removeCardFromWishlist(it.idWishLocal, shown.idWishlist).await() }
            // Sent even when no selected card matched.
            wishlistUpdated.onNext(true)
            unselectAll()
        }
    }

    fun deleteWishlist(idWishlist: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any wishlist can be deleted, shown or not. If it was the one shown, wishlist falls
            // back to the first one left once wishlists stops listing it.
            wishListRepository.deleteWishlist(idWishlist).await()
            wishlistUpdated.onNext(true)
        }
    }
}
