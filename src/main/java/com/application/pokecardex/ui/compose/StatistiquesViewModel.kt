/*
 * Holds the chosen series id and derives serieStats from it. Each new id switches to
 * statsManager.getSerieWithStats, dropping the previous series' stream, and maps every emission to
 * the series with its stats. A null series yields null, so the screen draws nothing. Null stats
 * become an empty list. Reads run on Dispatchers.IO, and the flow starts eagerly.
 */
package com.application.pokecardex.ui.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.pokecardex.database.dao.StatistiqueDetailled
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.managers.StatsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow

/**
 * The statistics of one series: the series and its counts per rarity, kept up to date as cards
 * are added; master set or not as the settings say.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class StatistiquesViewModel(
    private val cartesRepository: CartesRepository,
    private val seriesRepository: SeriesRepository,
    private val ajoutsRepository: AjoutsRepository,
    private val statsManager: StatsManager,
    private val preferencesManager: PreferencesManager
) : ViewModel() {

    /**
     * Null until selectSerie is called; serieStats stays null until then.
     */
    private val selectedSerieId = MutableStateFlow<Int?>(null)

    /** Null until a series is chosen and read. */
    val serieStats: StateFlow<Pair<SerieEntity, List<StatistiqueDetailled>>?> = selectedSerieId
        .flatMapLatest { id ->
            if (id == null) flowOf(null)
            else statsManager.getSerieWithStats(id).asFlow().map { (serie, stats) -> serie?.let { it to stats.orEmpty() } }
        }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Selecting the same id again is ignored by the StateFlow, so the series is not read again.
     */
    fun selectSerie(idSerie: Int) {
        selectedSerieId.value = idSerie
    }

    /**
     * Reads the setting on every call rather than caching it.
     */
    fun isMasterSet(): Boolean = preferencesManager.isMasterSet()
}
