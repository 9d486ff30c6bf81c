/*
 * Drives the social screens: the user's profile and friend code from the server, a friend-code
 * search, and reading back the friend's collection. Each server call runs on the IO dispatcher and
 * reports through one SocialState flow. Its loading flag is raised first and cleared on every
 * outcome. A successful search stores the friend's collection through socialManager. The friend's
 * series counts, opened series and graded cards are then read from socialManager into their own
 * state flows, so those loads follow a successful search.
 */
package com.application.pokecardex.ui.social.viewmodel

import androidx.lifecycle.viewModelScope
import com.application.pokecardex.base.BaseCartesViewModel
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.database.dao.AjoutGradeWithVersionData
import com.application.pokecardex.database.dao.BlocsWithSeries
import com.application.pokecardex.database.dao.CarteDetailedWithWishes
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.BlocsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.managers.SocialManager
import com.application.pokecardex.managers.StatsManager
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.ui.series.adapter.BlocDisplay
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * The social screen: the user's own friend code and sharing setting, and the search of a friend's
 * code, whose collection is then held in the social tables.
 */
class SocialViewModel(
    cartesRepository: CartesRepository,
    listesRepository: ListesRepository,
    val seriesRepository: SeriesRepository,
    val blocsRepository: BlocsRepository,
    ajoutsManager: AjoutsManager,
    socialManager: SocialManager,
    val statsManager: StatsManager,
    val cardsFilter: BehaviorSubject<CardsFilters>,
    val cardsFilterResult: BehaviorSubject<Int>,
    preferencesManager: PreferencesManager,
    val serviceAPI: ServiceAPI,
    wishListRepository: WishListRepository,
) : BaseCartesViewModel(
    ajoutsManager,
    cartesRepository,
    listesRepository,
    wishListRepository,
    preferencesManager,
    socialManager,
) {
    /**
     * Not connected until loadProfile hears back from the server.
     */
    private val mutableState = MutableStateFlow(
        SocialState(isConnected = false, isFrench = preferencesManager.isFrench(), displaySerie = BlocDisplay.LIST)
    )
    val state: StateFlow<SocialState> = mutableState.asStateFlow()

    /** The friend's code that the last search found. */
    var friendCodeFound = ""
        /**
         * Set only after the friend's collection is stored, so it names the collection the social
         * tables hold.
         */
        private set

    init {
        loadProfile()
    }

    /**
     * The user's profile on the server: a user the server knows is connected, with their code and
     * sharing setting.
     */
    fun loadProfile() {
        // Raised before the launch, so loading shows at once.
        mutableState.update { it.copy(isLoadingFriendCode = true) }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val profile = serviceAPI.getUserProfile().await()
                mutableState.update {
                    // A reply that carries an error counts as not connected, the same as a failed
                    // call below.
                    if (profile.error != null) {
                        it.copy(isConnected = false, isLoadingFriendCode = false)
                    } else {
                        it.copy(
                            isConnected = true,
                            username = profile.pseudo,
                            friendCode = profile.friendCode,
                            isShareCollectionEnabled = profile.shareCollection,
                            isLoadingFriendCode = false
                        )
                    }
                }
            } catch (e: Exception) {
                mutableState.update { it.copy(isConnected = false, isLoadingFriendCode = false) }
            }
        }
    }

    /**
     * Fetches the friend's shared collection into the social tables; onFound runs (on the main
     * thread) once it is there.
     */
    fun search(friendCode: String, onFound: () -> Unit) {
        // The comparison ignores case, so the user's own code typed in any case is refused before
        // any request is sent.
        if (friendCode.equals(state.value.friendCode, ignoreCase = true)) {
            mutableState.update { it.copy(searchError = SearchError.ITS_YOU) }
            return
        }
        // Clears the previous error, so only this search's outcome shows.
        mutableState.update { it.copy(isLoading = true, searchError = null) }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val collection = serviceAPI.getCollectionUser(friendCode).await()
                if (collection.error != null) {
                    // Only an error message equal to NO_SHARING's name is told apart. Any other
                    // error reads as an unknown code.
                    val notShared = collection.error.message == SearchError.NO_SHARING.name
                    mutableState.update { it.copy(isLoading = false, searchError = if (notShared) SearchError.NO_SHARING else SearchError.NO_USERNAME) }
                } else {
                    // The collection is stored before friendCodeFound and onFound, so the next
                    // screen finds it in place.
                    socialManager.replaceCollection(collection)
                    friendCodeFound = friendCode
                    mutableState.update { it.copy(isLoading = false) }
                    // The callback runs on the main thread after the loading flag is cleared. It
                    // is cancelled along with the model.
                    launch(Dispatchers.Main) { onFound() }
                }
            } catch (e: Exception) {
                // Any exception also shows as an unknown code.
                mutableState.update { it.copy(isLoading = false, searchError = SearchError.NO_USERNAME) }
            }
        }
    }

    fun generateFriendCode() {
        // Clears the earlier error while the request runs.
        mutableState.update { it.copy(isLoadingFriendCode = true, friendCodeError = false) }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = serviceAPI.generateFriendCode().await()
                mutableState.update {
                    if (response.error != null) {
                        it.copy(isLoadingFriendCode = false, friendCodeError = true)
                    } else {
                        // Once a code is issued, canGenerateFriendCode turns false.
                        it.copy(isLoadingFriendCode = false, friendCode = response.friendCode, canGenerateFriendCode = false)
                    }
                }
            } catch (e: Exception) {
                mutableState.update { it.copy(isLoadingFriendCode = false, friendCodeError = true) }
            }
        }
    }

    /**
     * Turns the sharing of the user's collection the other way, once the server has it.
     */
    fun toggleSharing() {
        // The new value is taken from the state at the tap, before the launch.
        val share = !state.value.isShareCollectionEnabled
        viewModelScope.launch(Dispatchers.IO) {
            try {
                serviceAPI.updateUserParameters(share)
                // Reached only when the call above returns without throwing.
                mutableState.update { it.copy(isShareCollectionEnabled = share) }
            } catch (e: Exception) {
                // Not saved on the server: the switch keeps its place.
            }
        }
    }

    private val friendBlocsState = MutableStateFlow<List<BlocsWithSeries>>(listOf())

    /** The friend's blocs of the zone loaded last, each series counting the friend's cards in it. */
    val friendBlocs: StateFlow<List<BlocsWithSeries>> = friendBlocsState.asStateFlow()

    private val friendSerieState = MutableStateFlow<SerieDetailsState?>(null)

    /** The friend's series opened, with the friend's copies of its cards. */
    val friendSerie: StateFlow<SerieDetailsState?> = friendSerieState.asStateFlow()

    /**
     * Starts as two empty lists, World's first.
     */
    private val friendGradedState = MutableStateFlow(listOf<AjoutGradeWithVersionData>() to listOf<AjoutGradeWithVersionData>())

    /** The friend's graded cards, World's then Japan's. */
    val friendGraded: StateFlow<Pair<List<AjoutGradeWithVersionData>, List<AjoutGradeWithVersionData>>> = friendGradedState.asStateFlow()

    /**
     * Reads the zone's blocs and series, with the friend's collection the search brought into the
     * social tables.
     */
    fun loadFriendCollection(zone: LangTheme) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Takes the zone's series as they are stored now (the first emission only). Each
                // count is the number of the friend's cards holding at least one ajout, so 3 cards
                // with copies out of 120 give 3.
                val series = seriesRepository.getSeriesFlow(zone).first().map { serie ->
                    serie.copy(count = socialManager.getCards(serie.idSerie, zone).count { it.ajouts.isNotEmpty() })
                }
                // Grouped as on the user's own series screen: blocs by sort, series by sortInBloc,
                // and empty blocs dropped.
                friendBlocsState.value = blocsRepository.getAllBlocs(zone).await().sortedBy { it.sort }
                    .map { bloc -> BlocsWithSeries(bloc, series.filter { it.idBloc == bloc.id }.sortedBy { it.sortInBloc }) }
                    .filter { it.series.isNotEmpty() }
            } catch (e: Exception) {
                // Any failure shows no blocs instead of the previous zone's blocs.
                friendBlocsState.value = listOf()
            }
        }
    }

    fun openFriendSerie(serie: SerieEntity, zone: LangTheme) {
        viewModelScope.launch(Dispatchers.IO) {
            // Wish data is null and the second list is empty, so only the friend's copies are
            // shown.
            val cartes = socialManager.getCards(serie.idSerie, zone).map { CarteDetailedWithWishes(it, null) }
            // Filters and card display come from this model's current values, and master-set mode
            // comes from preferences.
            friendSerieState.value = SerieDetailsState(serie, cartes, listOf(), filtersState.value, displayCards.value, preferencesManager.isMasterSet())
        }
    }

    fun closeFriendSerie() {
        // Returns to the series list. Nothing else is reset.
        friendSerieState.value = null
    }

    fun loadFriendGraded() {
        viewModelScope.launch(Dispatchers.IO) {
            // Both zones are read one after the other and published together as one pair.
            friendGradedState.value = socialManager.getGradedCards(LangTheme.WORLD) to socialManager.getGradedCards(LangTheme.JAPAN)
        }
    }

    fun toggleDisplay() {
        mutableState.update {
            // Flips the friend's series display between list and grid.
            it.copy(displaySerie = if (it.displaySerie == BlocDisplay.LIST) BlocDisplay.GRID else BlocDisplay.LIST)
        }
    }
}
