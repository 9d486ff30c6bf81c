/*
 * Keeps a selected series id and, once one is set, streams that series' cards and statistics from
 * Rx sources on the IO dispatcher. It merges them with the inherited filter and display state into
 * one series-detail state, which starts being shared as soon as the view model exists. Filters
 * arrive from an Rx subject that pushes into filtersState. selectSerie must be called before the
 * state can become non-null, and selectAll works only on that state.
 */
package com.application.pokecardex.ui.cartes

import androidx.lifecycle.viewModelScope
import com.application.pokecardex.base.BaseCartesViewModel
import com.application.pokecardex.base.DisplayCards
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.CarteDetailedWithWishes
import com.application.pokecardex.database.dao.StatistiqueDetailled
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.managers.SocialManager
import com.application.pokecardex.managers.StatsManager
import com.application.pokecardex.ui.social.viewmodel.SerieDetailsState
import com.application.pokecardex.util.matchesFilters
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.asFlow

class ListeCartesViewModel(
    cartesRepository: CartesRepository,
    listesRepository: ListesRepository,
    private val versionsRepository: VersionsRepository,
    private val seriesRepository: SeriesRepository,
    ajoutsManager: AjoutsManager,
    val statsManager: StatsManager,

    private val filtersSubject: BehaviorSubject<CardsFilters>,
    val cardsFilterResult: BehaviorSubject<Int>,
    preferencesManager: PreferencesManager,

    wishListRepository: WishListRepository,
    socialManager: SocialManager
) : BaseCartesViewModel(ajoutsManager, cartesRepository, listesRepository, wishListRepository, preferencesManager, socialManager) {

    // Détail série
    private val selectedSerieId = MutableStateFlow<Int?>(null)

    /**
     * flatMapLatest drops the previous series' stream when the id changes; a null id gives an
     * empty list.
     */
    val serieCards: Flow<List<CarteDetailedEntity>> = selectedSerieId
        .flatMapLatest { id ->
            if (id != null) cartesRepository.observeCartesBySerie(id).asFlow() else flowOf(emptyList())
        }
        .flowOn(Dispatchers.IO)

    /**
     * A null id emits nothing, so combine stays silent until a series is chosen.
     */
    val serieStats: Flow<Pair<SerieEntity?, List<StatistiqueDetailled>?>> = selectedSerieId
        .flatMapLatest { id ->
            if (id != null) statsManager.getSerieWithStats(id).asFlow() else emptyFlow()
        }
        .flowOn(Dispatchers.IO)

    val isLoading = MutableStateFlow<Boolean>(true) // Par défaut, en train de charger.
    /**
     * Exposes the same flow as isLoading, typed read-only.
     */
    val loading: StateFlow<Boolean> = isLoading

    /**
     * Runs again whenever any of the four sources emits. It pushes the filtered count on every
     * run, even when the result is null; for example, 10 cards with 3 matching sends 3.
     */
    val combinedSerieState = combine(serieCards, serieStats, filtersState, displayCards) { cards, serieStats, filters, displayCards ->
        val filtered = cards.filter { it.matchesFilters(filters) }
        // Notifier le nombre de résultats filtrés
        cardsFilterResult.onNext(filtered.size)

        // A null series entity makes the whole state null rather than partial. masterSet is read
        // again on each emission.
        SerieDetailsState(
            serie = serieStats.first ?: return@combine null,
            cartes = filtered.map { CarteDetailedWithWishes(it, null) },
            stats = serieStats.second.orEmpty(),
            filters = filters,
            displaySerie = displayCards,
            masterSet = preferencesManager.isMasterSet()
        )
    }

    /**
     * Eagerly starts collecting in viewModelScope straight away, so the count reporting runs even
     * with no UI collector.
     */
    val serieDetailsState: StateFlow<SerieDetailsState?> = combinedSerieState
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly, // Commence à écouter immédiatement
            initialValue = null
        )

    fun selectSerie(idSerie: Int) {
        // MutableStateFlow ignores an equal value, so selecting the same series again does not
        // restart its streams.
        selectedSerieId.update { idSerie }
    }

    init {
        // Runs after the property initializers above, so the new display value reaches the shared
        // state already being collected.
        displayCards.update { preferencesManager.displayCards() }

        // The BehaviorSubject replays its latest filters on subscribe, so filtersState is set
        // during construction.
        filtersSubject
            .subscribeBy(onNext = ::applyFilters, onError = ::ignoreError)
    }

    private fun applyFilters(filters: CardsFilters){
        filtersState.update { filters }
    }

    /**
     * An Rx error ends this subscription, and later filter changes no longer arrive.
     */
    private fun ignoreError(error: Throwable) {
        // Ignore error
    }

    // --- "TOUT SÉLECTIONNER" ---
    fun selectAll() {
        // Nothing happens until a series state exists.
        val currentState = serieDetailsState.value ?: return
        // Replaces the selection with the ids of the currently filtered cards only, keeping
        // isActive unchanged.
        multipleSelectionState.update { currentSelection ->
            val allIds = currentState.cartes.map { it.carte.carte.idCarte }

            currentSelection.copy(
                selectedIds = allIds
            )
        }
    }
}
