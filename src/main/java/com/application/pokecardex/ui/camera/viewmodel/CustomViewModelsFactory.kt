/*
 * Builds the view models the app asks ViewModelProvider for, handing each one the repositories,
 * managers, API client and RxJava BehaviorSubjects the factory was built with. create walks a
 * fixed chain of isAssignableFrom checks and constructs a new instance for the first class that
 * matches. The same subject instances go to several view models, so they share filter state
 * through them; for example, cardsFilterNotSaved reaches ListesCartesViewModel,
 * RechercheViewModel, WishlistViewModel and FiltersSelectionViewModel. Only ReeditionsViewModel
 * reads a value from CreationExtras, through the key kept in the companion object.
 */
package com.application.pokecardex.ui.camera.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.database.JapanSynchronizationManager
import com.application.pokecardex.database.WorldSynchronizationManager
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.BlocsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.IllustrateursRepository
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.managers.ScanPreferences
import com.application.pokecardex.managers.SocialManager
import com.application.pokecardex.managers.StatsManager
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.ui.cartes.ListeCartesViewModel
import com.application.pokecardex.ui.cartes.MyCollectionViewModel
import com.application.pokecardex.ui.cartes.RechercheViewModel
import com.application.pokecardex.ui.cartes.compose.ReeditionsViewModel
import com.application.pokecardex.ui.cartes.gradees.GradeesViewModel
import com.application.pokecardex.ui.compose.StatistiquesViewModel
import com.application.pokecardex.ui.listes.ListesCartesViewModel
import com.application.pokecardex.ui.news.NewsViewModel
import com.application.pokecardex.ui.series.vm.FiltersSelectionViewModel
import com.application.pokecardex.ui.series.vm.SeriesViewModel
import com.application.pokecardex.ui.social.viewmodel.MainViewModel
import com.application.pokecardex.ui.social.viewmodel.SocialViewModel
import com.application.pokecardex.ui.wishlist.WishlistViewModel
import io.reactivex.subjects.BehaviorSubject

/**
 * Holds one instance of each dependency and passes it by reference to every view model built here.
 * The four BehaviorSubject fields therefore act as shared channels: cardsFilter holds filters,
 * cardsFilterNotSaved holds filters under edit, cardsFilterResult holds an Int, and
 * wishlistUpdated holds a Boolean that only WishlistViewModel receives.
 */
class CustomViewModelsFactory(
    val application: Application,
    val cartesRepository: CartesRepository,
    val seriesRepository: SeriesRepository,
    val listesRepository: ListesRepository,
    val ajoutsManager: AjoutsManager,
    val ajoutsRepository: AjoutsRepository,
    val preferencesManager: PreferencesManager,
    val scanPreferences: ScanPreferences,
    val serviceAPI: ServiceAPI,
    val wishListRepository: WishListRepository,
    val blocsRepository: BlocsRepository,
    val statsManager: StatsManager,
    val socialManager: SocialManager,
    val illustrateursRepository: IllustrateursRepository,
    val versionsRepository: VersionsRepository,
    val worldSynchronizationManager: WorldSynchronizationManager,
    val japanSynchronizationManager: JapanSynchronizationManager,
    val ajoutsGradesRepository: AjoutsGradesRepository,
    val cardsFilter: BehaviorSubject<CardsFilters>,
    val wishlistUpdated: BehaviorSubject<Boolean>,
    val cardsFilterNotSaved: BehaviorSubject<CardsFilters>,
    val cardsFilterResult: BehaviorSubject<Int>
) : ViewModelProvider.Factory {

    /**
     * Uses the CreationExtras overload so per-request arguments can reach a constructor. Each
     * unchecked cast to T holds, because a branch is taken only when modelClass is the built class
     * or a supertype of it.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The first matching branch wins. Order matters only if modelClass is a supertype shared
        // by several listed classes; a request for ViewModel itself, for example, matches the
        // CameraScanViewModel branch.
        return when {
            // This and MainViewModel are the only branches that receive the Application, and this
            // is the only one that receives scanPreferences.
            modelClass.isAssignableFrom(CameraScanViewModel::class.java) -> CameraScanViewModel(
                application = application,
                cartesRepository = cartesRepository,
                seriesRepository = seriesRepository,
                ajoutsManager = ajoutsManager,
                scanPreferences = scanPreferences,
                preferencesManager = preferencesManager,
                serviceAPI = serviceAPI
            ) as T

            // Gets both cardsFilter and cardsFilterResult, so filter changes and result values it
            // reads are the same ones the list and search view models use.
            modelClass.isAssignableFrom(SocialViewModel::class.java) -> SocialViewModel(
                cartesRepository = cartesRepository,
                listesRepository = listesRepository,
                seriesRepository = seriesRepository,
                blocsRepository = blocsRepository,
                ajoutsManager = ajoutsManager,
                socialManager = socialManager,
                statsManager = statsManager,
                cardsFilter = cardsFilter,
                cardsFilterResult = cardsFilterResult,
                preferencesManager = preferencesManager,
                serviceAPI = serviceAPI,
                wishListRepository = wishListRepository
            ) as T

            // The filtersSubject parameter is fed the saved cardsFilter here.
            // ListesCartesViewModel below takes a parameter with the same name but is fed
            // cardsFilterNotSaved, so the two screens observe different filter streams.
            modelClass.isAssignableFrom(ListeCartesViewModel::class.java) -> ListeCartesViewModel(
                cartesRepository = cartesRepository,
                listesRepository = listesRepository,
                versionsRepository = versionsRepository,
                seriesRepository = seriesRepository,
                ajoutsManager = ajoutsManager,
                statsManager = statsManager,
                filtersSubject = cardsFilter,
                cardsFilterResult = cardsFilterResult,
                preferencesManager = preferencesManager,
                wishListRepository = wishListRepository,
                socialManager = socialManager
            ) as T

            // Takes no filter subjects. Together with Statistiques, ListesCartes and
            // MainViewModel, it is one of four receivers of ajoutsRepository.
            modelClass.isAssignableFrom(SeriesViewModel::class.java) -> SeriesViewModel(
                cartesRepository = cartesRepository,
                listesRepository = listesRepository,
                seriesRepository = seriesRepository,
                blocsRepository = blocsRepository,
                ajoutsManager = ajoutsManager,
                ajoutsRepository = ajoutsRepository,
                wishListRepository = wishListRepository,
                statsManager = statsManager,
                preferencesManager = preferencesManager,
                serviceAPI = serviceAPI,
                socialManager = socialManager
            ) as T

            // The narrowest repository set among the card screens: no social manager, API client
            // or subjects.
            modelClass.isAssignableFrom(StatistiquesViewModel::class.java) -> StatistiquesViewModel(
                cartesRepository = cartesRepository,
                seriesRepository = seriesRepository,
                ajoutsRepository = ajoutsRepository,
                statsManager = statsManager,
                preferencesManager = preferencesManager
            ) as T

            // Fed the unsaved filter subject, and cardsFilterResult under the name
            // cardsFilterResultSubject.
            modelClass.isAssignableFrom(ListesCartesViewModel::class.java) -> ListesCartesViewModel(
                cartesRepository = cartesRepository,
                listesRepository = listesRepository,
                ajoutsRepository = ajoutsRepository,
                wishListRepository = wishListRepository,
                statsManager = statsManager,
                filtersSubject = cardsFilterNotSaved,
                preferencesManager = preferencesManager,
                cardsFilterResultSubject = cardsFilterResult,
                ajoutsManager = ajoutsManager,
                socialManager = socialManager
            ) as T

            // The cardsFilterSave parameter receives cardsFilterResult, the Int subject, not a
            // filters subject. This is the only view model given illustrateursRepository.
            modelClass.isAssignableFrom(RechercheViewModel::class.java) -> RechercheViewModel(
                cartesRepository = cartesRepository,
                listesRepository = listesRepository,
                versionsRepository = versionsRepository,
                seriesRepository = seriesRepository,
                illustrateursRepository = illustrateursRepository,
                statsManager = statsManager,
                ajoutsManager = ajoutsManager,
                cardsFilterNotSaved = cardsFilterNotSaved,
                cardsFilterSave = cardsFilterResult,
                preferencesManager = preferencesManager,
                wishListRepository = wishListRepository,
                socialManager = socialManager
            ) as T

            // The only receiver of wishlistUpdated and of both synchronization managers.
            // versionsRepository is passed under the name listVersionRepository.
            modelClass.isAssignableFrom(WishlistViewModel::class.java) -> WishlistViewModel(
                cartesRepository = cartesRepository,
                listesRepository = listesRepository,
                listVersionRepository = versionsRepository,
                seriesRepository = seriesRepository,
                statsManager = statsManager,
                ajoutsManager = ajoutsManager,
                cardsFilterNotSaved = cardsFilterNotSaved,
                cardsFilterSave = cardsFilterResult,
                preferencesManager = preferencesManager,
                wishListRepository = wishListRepository,
                serviceAPI = serviceAPI,
                worldSynchronizationManager = worldSynchronizationManager,
                japanSynchronizationManager = japanSynchronizationManager,
                wishlistUpdated = wishlistUpdated,
                socialManager = socialManager
            ) as T

            // Shares ajoutsGradesRepository with MainViewModel only.
            modelClass.isAssignableFrom(GradeesViewModel::class.java) -> GradeesViewModel(
                cartesRepository = cartesRepository,
                listesRepository = listesRepository,
                ajoutsGradesRepository = ajoutsGradesRepository,
                ajoutsManager = ajoutsManager,
                preferencesManager = preferencesManager,
                wishListRepository = wishListRepository,
                socialManager = socialManager
            ) as T

            // The Application is passed as applicationContext here, so this view model can outlive
            // any Activity without holding one.
            modelClass.isAssignableFrom(MainViewModel::class.java) -> MainViewModel(
                applicationContext = application,
                ajoutsRepository = ajoutsRepository,
                cartesRepository = cartesRepository,
                listesRepository = listesRepository,
                ajoutsGradesRepository = ajoutsGradesRepository,
                ajoutsManager = ajoutsManager,
                preferencesManager = preferencesManager,
                wishListRepository = wishListRepository,
                socialManager = socialManager,
                serviceAPI = serviceAPI
            ) as T

            // Needs only preferences and the API client, with no database access.
            modelClass.isAssignableFrom(NewsViewModel::class.java) -> NewsViewModel(
                preferencesManager = preferencesManager,
                serviceAPI = serviceAPI
            ) as T

            // The card id comes from the request's extras. If the caller put no value under
            // getReeditionIdKey(), the lookup yields null and cardId falls back to 0; for example,
            // a plain ViewModelProvider call without extras builds the view model for card id 0.
            modelClass.isAssignableFrom(ReeditionsViewModel::class.java) -> ReeditionsViewModel(
                cardId = extras[getReeditionIdKey()] ?: 0,
                cartesRepository = cartesRepository,
                preferencesManager = preferencesManager
            ) as T

            // The only view model holding cardsFilter, cardsFilterNotSaved and cardsFilterResult
            // together, so it can read the saved filters, edit the unsaved ones and publish the
            // result.
            modelClass.isAssignableFrom(FiltersSelectionViewModel::class.java) -> FiltersSelectionViewModel(
                seriesRepository = seriesRepository,
                listesRepository = listesRepository,
                versionsRepository = versionsRepository,
                cardsFilter = cardsFilter,
                cardsFilterNotSaved = cardsFilterNotSaved,
                cardsFilterSave = cardsFilterResult,
                preferencesManager = preferencesManager
            ) as T

            // The last listed class. Any other requested ViewModel falls through to the else
            // branch and fails with IllegalArgumentException instead of returning null.
            modelClass.isAssignableFrom(MyCollectionViewModel::class.java) -> MyCollectionViewModel(
                cartesRepository = cartesRepository,
                ajoutsManager = ajoutsManager,
                preferencesManager = preferencesManager,
                wishListRepository = wishListRepository,
                socialManager = socialManager
            ) as T

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * The key is a single anonymous object with no equals override, so extras lookups match it by
     * identity. A value stored under any other Key<Int> instance is never found by create.
     */
    companion object {
        // Extras key carrying the card id handed to ReeditionsViewModel
        private val REEDITION_ID_KEY = object : CreationExtras.Key<Int> {}

        /**
         * Exposes the private key so code outside the factory can put a card id into the
         * CreationExtras it hands to the provider.
         */
        fun getReeditionIdKey() = REEDITION_ID_KEY
    }
}
