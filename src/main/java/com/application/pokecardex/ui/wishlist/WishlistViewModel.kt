package com.application.pokecardex.ui.wishlist

import com.application.pokecardex.base.BaseCartesViewModel
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.database.JapanSynchronizationManager
import com.application.pokecardex.database.WorldSynchronizationManager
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

/**
 * The wishlists screen's view model, as CustomViewModelsFactory builds it. The screen itself is
 * not in the sources, so it holds what the factory hands it and the card screens' shared state.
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
)
