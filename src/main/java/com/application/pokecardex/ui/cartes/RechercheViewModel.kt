/*
 * Turns each requested search into a live, filtered card list. search stores a trimmed SearchMode.
 * found switches to the matching repository query for each new mode. state combines those cards
 * with the shared filters, the display mode and the master-set setting. A subscription copies each
 * CardsFilters from the injected subject into filtersState until onCleared disposes it. Every
 * emission of state also publishes the filtered count on cardsFilterSave.
 */
package com.application.pokecardex.ui.cartes

import androidx.lifecycle.viewModelScope
import com.application.pokecardex.base.BaseCartesViewModel
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.IllustrateursRepository
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.managers.SocialManager
import com.application.pokecardex.managers.StatsManager
import com.application.pokecardex.util.matchesFilters
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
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
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.asFlow

/**
 * The card search: by card name (or number) or by illustrator, the whole words given or any name
 * holding them; "25/102" finds card 25 of the series of 102 cards. The cards found pass the
 * search's own filters (cardsFilterNotSaved), and their count goes to cardsFilterSave.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class RechercheViewModel(
    cartesRepository: CartesRepository,
    listesRepository: ListesRepository,
    private val versionsRepository: VersionsRepository,
    private val seriesRepository: SeriesRepository,
    private val illustrateursRepository: IllustrateursRepository,
    private val statsManager: StatsManager,
    ajoutsManager: AjoutsManager,
    cardsFilterNotSaved: BehaviorSubject<CardsFilters>,
    private val cardsFilterSave: BehaviorSubject<Int>,
    preferencesManager: PreferencesManager,
    wishListRepository: WishListRepository,
    socialManager: SocialManager
) : BaseCartesViewModel(ajoutsManager, cartesRepository, listesRepository, wishListRepository, preferencesManager, socialManager) {

    /**
     * Null before the first search. While it is null, state stays null too.
     */
    private val searchMode = MutableStateFlow<SearchMode?>(null)

    /**
     * flatMapLatest cancels the previous query's flow when a new mode arrives, so an older search
     * can never overwrite a newer one. A blank value yields an empty list without touching the
     * repository.
     */
    private val found = searchMode.flatMapLatest { mode ->
        if (mode == null || mode.value.isBlank()) flowOf(listOf()) else cartesFound(mode).asFlow()
    }.flowOn(Dispatchers.IO)

    /** Null until a search is made. */
    val state: StateFlow<SearchDetailsState?> = combine(searchMode, found, filtersState, displayCards) { mode, cartes, filters, display ->
        val filtered = cartes.filter { it.matchesFilters(filters) }
        // Runs on every change of any of the four sources, not only on new results. While no
        // search is made, found gives an empty list, so 0 is published.
        cardsFilterSave.onNext(filtered.size)
        // The last argument is taken from the unfiltered list. It is true when the query found
        // cards even if the filters then hide all of them.
        mode?.let { SearchDetailsState(filtered, filters, display, preferencesManager.isMasterSet(), cartes.isNotEmpty()) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The error handler is empty, so a failure from the subject ends the subscription with nothing
     * reported.
     */
    private val filtersSubscription: Disposable = cardsFilterNotSaved.subscribe({ filters -> filtersState.update { filters } }, { })

    fun search(mode: SearchMode) {
        // Trimming makes "  pika " and "pika" equal modes. A MutableStateFlow ignores an equal
        // value, so repeating the same search starts no new query.
        searchMode.value = mode.copy(value = mode.value.trim())
    }

    private fun cartesFound(mode: SearchMode): Observable<List<CarteDetailedEntity>> {
        // The whole trimmed value must fit the pattern: "25/102" gives "25" and "102", and "SV25 /
        // 102" gives "SV25" and "102".
        val range = NUMBER_RANGE.matchEntire(mode.value)
        // Outside exact search, "pika" becomes "%pika%", so it can match inside a longer name.
        val criteria = if (mode.exactSearch) mode.value else "%" + mode.value + "%"
        // Branch order matters: an illustrator search never tries the number pattern, and a number
        // match never reaches the name query.
        return when {
            mode.type == SearchType.ILLUSTRATEUR -> cartesRepository.searchCartesByIllustrateur(criteria)
            // A number search ignores exactSearch and uses only the two captured groups.
            range != null -> cartesRepository.searchCartesByNumber(range.groupValues[1], range.groupValues[2])
            else -> cartesRepository.searchCartesByNameFR(criteria)
        }
    }

    /**
     * Disposing here stops the injected subject from writing into filtersState after the view
     * model is cleared.
     */
    override fun onCleared() {
        filtersSubscription.dispose()
    }

    companion object {
        /**
         * The first group is any run of non-space characters; the second must be digits only.
         * Spaces may surround each part and the slash, so "25/1O2" fails and falls back to a name
         * search.
         */
        private val NUMBER_RANGE = Regex("""\s*(\S+)\s*/\s*(\d+)\s*""")
    }
}
