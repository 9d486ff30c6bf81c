/*
 * Builds the collection screen's bloc list and its display state. Blocs are fetched into a state
 * flow on each loadBlocs call, while the stored series and the user's ajouts arrive as flows.
 * Combining the three regroups and recounts whenever any of them changes. A separate map remembers
 * which blocs are folded. The screen state holds the loading flag, the list or grid display and
 * the zone read from preferences.
 */
package com.application.pokecardex.ui.series.vm

import androidx.lifecycle.viewModelScope
import com.application.pokecardex.base.BaseCartesViewModel
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.BlocsWithSeries
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.repository.AjoutsRepository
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * The collection's blocs with their series (of the zone chosen), in the blocs' and series' order,
 * kept up to date as the series and the cards held (their counts) change; each bloc folds and unfolds, and the series show
 * as a list or a grid of logos.
 */
class SeriesViewModel(
    cartesRepository: CartesRepository,
    listesRepository: ListesRepository,
    private val seriesRepository: SeriesRepository,
    private val blocsRepository: BlocsRepository,
    ajoutsManager: AjoutsManager,
    private val ajoutsRepository: AjoutsRepository,
    wishListRepository: WishListRepository,
    private val statsManager: StatsManager,
    preferencesManager: PreferencesManager,
    private val serviceAPI: ServiceAPI,
    socialManager: SocialManager
) : BaseCartesViewModel(ajoutsManager, cartesRepository, listesRepository, wishListRepository, preferencesManager, socialManager) {

    /**
     * Connection, language and zone are read from preferences once, when the model is created.
     * Nothing in this class updates those fields afterwards.
     */
    private val mutableState = MutableStateFlow(
        CollectionState(
            isConnected = preferencesManager.getLogin() != null,
            isFrench = preferencesManager.isFrench(),
            displaySerie = BlocDisplay.LIST,
            isLoading = true,
            collectionZone = preferencesManager.getLangTheme() ?: LangTheme.WORLD,
            showPatchNote = false,
            showDataUpdate = false
        )
    )
    val state: StateFlow<CollectionState> = mutableState.asStateFlow()

    /**
     * Empty until loadBlocs ends, so blocs first emits an empty list.
     */
    private val blocEntities = MutableStateFlow<List<BlocEntity>>(listOf())

    val blocs: StateFlow<List<BlocsWithSeries>> = combine(blocEntities, seriesRepository.getSeriesFlow(), ajoutsRepository.observeAjouts()) { blocs, seriesStored, ajouts ->
        val series = statsManager.withCounts(seriesStored, ajouts)
        // Blocs are ordered by sort, and each bloc takes its series in sortInBloc order. Blocs
        // left with no series are dropped.
        blocs.sortedBy { it.sort }
            .map { bloc -> BlocsWithSeries(bloc, series.filter { it.idBloc == bloc.id }.sortedBy { it.sortInBloc }) }
            .filter { it.series.isNotEmpty() }
    }.flowOn(Dispatchers.IO).stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    private val expandedBlocs = MutableStateFlow<Map<Int, Boolean?>>(mapOf())

    /** Per bloc id: false when folded; a bloc not in the map is unfolded. */
    val displayBlocs: StateFlow<Map<Int, Boolean?>> = expandedBlocs.asStateFlow()

    init {
        loadBlocs()
    }

    fun loadBlocs() {
        viewModelScope.launch(Dispatchers.IO) {
            // The loading flag stays raised until the fetch ends, whether it succeeds or fails.
            mutableState.update { it.copy(isLoading = true) }
            blocEntities.value = try {
                blocsRepository.getAllBlocs().await()
            } catch (e: Exception) {
                // A failed fetch keeps the blocs already shown.
                blocEntities.value
            }
            mutableState.update { it.copy(isLoading = false) }
        }
    }

    fun toggleDisplay() {
        // Flips the series display between list and grid.
        mutableState.update {
            it.copy(displaySerie = if (it.displaySerie == BlocDisplay.LIST) BlocDisplay.GRID else BlocDisplay.LIST)
        }
    }

    fun toggleBloc(bloc: BlocEntity) {
        // A bloc missing from the map counts as unfolded, so its first toggle stores false and the
        // next one stores true.
        expandedBlocs.update { it + (bloc.id to !(it[bloc.id] ?: true)) }
    }
}
