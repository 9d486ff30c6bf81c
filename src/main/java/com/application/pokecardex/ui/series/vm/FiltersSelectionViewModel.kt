/*
 * Keeps the filter screen's chosen values and pushes every change out at once as a CardsFilters
 * value. The selection lives in one state flow. Each action goes through change, which updates the
 * selection and emits the converted filters on the subject that target picks for the scope set
 * last. uiState rebuilds the offered rows from the selection, the versions loaded for the current
 * series and the quick-filter switch. The section helpers map a FilterType to the matching list on
 * both the selection and the UI state. setFilter must be called when the screen's scope changes,
 * so that the selection and the versions are reloaded.
 */
package com.application.pokecardex.ui.series.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.series.compose.FiltersSelectionUiState
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * The filter screen: the values offered (energy types, rarities, the versions of the cards in
 * scope, conditions, graded cards only) and those chosen. Each choice is sent at once as the card
 * filters: to cardsFilter for the series screens, to cardsFilterNotSaved for a user list and the
 * search (the scope set with setFilter).
 */
class FiltersSelectionViewModel(
    private val seriesRepository: SeriesRepository,
    private val listesRepository: ListesRepository,
    private val versionsRepository: VersionsRepository,
    private val cardsFilter: BehaviorSubject<CardsFilters>,
    private val cardsFilterNotSaved: BehaviorSubject<CardsFilters>,
    private val cardsFilterSave: BehaviorSubject<Int>,
    private val preferencesManager: PreferencesManager,
) : ViewModel() {

    /**
     * The series or list being filtered. loadVersions reads its idSerie, so the scope is set
     * before each load.
     */
    private val scope = MutableStateFlow(FilterBy())
    /**
     * Chooses which subject receives the filters. It is false until setFilter says otherwise.
     */
    private var notSaved = false
    /**
     * Starts from the series filters last sent, or from no choice at all when that subject holds
     * nothing yet.
     */
    private val selection = MutableStateFlow(cardsFilter.value?.toSelection() ?: FiltersSelectionState())
    /**
     * Versions of the cards in scope. The list is empty until the first load ends and after a
     * failed load, which leaves both version sections without rows.
     */
    private val versions = MutableStateFlow<List<VersionEntity>>(listOf())
    private val showQuickFilters = MutableStateFlow(false)

    val uiState: StateFlow<FiltersSelectionUiState> =
        combine(selection, versions, showQuickFilters) { selected, versions, showQuick ->
            val french = preferencesManager.isFrench()
            // Turns ids into rows marked by whether they are among the chosen ids: ids 1..3 with
            // [2] chosen give 1 off, 2 on and 3 off. The chosen list is a List<Any>, so an Int id
            // matches only an Int element.
            fun List<Int>.values(ids: List<Any>, title: (Int) -> String? = { null }) =
                map { SelectedValue(it, it in ids, title(it)) }
            // Maps each version id to its name in the app's language. A repeated id keeps the last
            // name, and the keys keep the order of the versions.
            val names = versions.associate { it.idVersion to if (french) it.nameVersionFr else it.nameVersionUs }
            // Types fill availableLanguages, rarities fill availableConditions, alternative
            // versions fill availablePriceIndicators and conditions fill availablePriceRanges. The
            // UI-state of helper below mirrors this mapping.
            FiltersSelectionUiState(
                selectedFilters = listOf(SelectedValue(GRADED_CARDS, selected.gradedCards)),
                availableLanguages = TYPES.values(selected.typesSelected),
                availableConditions = RARITIES.values(selected.raritiesSelected),
                availableCardVersions = names.keys.filter { it <= LAST_VERSION }.values(selected.versionsSelected) { names[it] },
                availablePriceIndicators = names.keys.filter { it > LAST_VERSION }.values(selected.altVersionsSelected) { names[it] },
                availablePriceRanges = ConditionsFilter.entries.map { it.id }.values(selected.conditionsSelected),
                quickFilter = selected.quickFilterSelected,
                showQuickFilters = showQuick,
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, FiltersSelectionUiState())

    /** How many kinds of filter have a choice (the header's count). */
    val activeFiltersCount: StateFlow<Int> = selection.map { it.toCardsFilters().activeCount() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * Loads the versions for the default scope at once, so the screen has them before any
     * setFilter call.
     */
    init {
        loadVersions()
    }

    /**
     * Filters the cards of a series (idSerie, or every series with 0) or of a user list (idList):
     * the list's filters (and the search's, [notSaved]) are cardsFilterNotSaved and start from
     * [filters] (its value when null).
     */
    fun setFilter(filterBy: FilterBy, filters: CardsFilters?, notSaved: Boolean = filterBy.idList != 0L) {
        // A repeated call with the same scope and mode returns early and keeps the user's current
        // choice instead of resetting it from filters.
        if (filterBy == scope.value && notSaved == this.notSaved) return
        scope.value = filterBy
        // Set before target() is read below, so the starting filters come from the subject of the
        // new mode.
        this.notSaved = notSaved
        // Example: opening a list with filters null takes cardsFilterNotSaved's current value, or
        // empty filters when that subject holds none.
        selection.value = (filters ?: target().value ?: CardsFilters()).toSelection()
        loadVersions()
    }

    /** The collection section: graded cards only, on or off. */
    fun selectValue(value: SelectedValue) {
        // The row carries its shown state, so the flag becomes the opposite of that state. Any
        // other id is ignored.
        if (value.id == GRADED_CARDS) change { it.copy(gradedCards = !value.selected) }
    }

    /** Takes the value in or out of its section's choice. */
    fun updateFilterValue(type: FilterType, value: SelectedValue) {
        // Removes the id if it is chosen and adds it otherwise: with [2, 5] chosen, tapping 5
        // gives [2] and tapping 7 gives [2, 5, 7].
        change { it.with(type, it.of(type).let { ids -> if (value.id in ids) ids - value.id else ids + value.id }) }
    }

    /** Chooses every value of the section (active) or none. */
    fun setFilterActive(type: FilterType, active: Boolean) {
        // "Every value" means the rows offered right now, so the version sections take only the
        // versions loaded for the scope.
        change { it.with(type, if (active) uiState.value.of(type).map { value -> value.id } else listOf()) }
    }

    fun selectQuickFilter(filter: QuickFilters) {
        // Choosing the quick filter that is already chosen clears it to null.
        change { it.copy(quickFilterSelected = if (it.quickFilterSelected == filter) null else filter) }
    }

    fun setShowQuickFilters(show: Boolean) {
        showQuickFilters.value = show
    }

    fun clearFilters() {
        // Resets every section and sends empty filters to the current target.
        change { FiltersSelectionState() }
    }

    private fun target() = if (notSaved) cardsFilterNotSaved else cardsFilter

    private fun change(transform: (FiltersSelectionState) -> FiltersSelectionState) {
        // The state is updated first, so the value sent below is the new selection.
        selection.update(transform)
        // Screens watching the subject refilter on every change, with no confirm step.
        target().onNext(selection.value.toCardsFilters())
    }

    private fun loadVersions() {
        // Read before the launch, so a load keeps the scope it started with even if setFilter
        // changes the scope meanwhile.
        val idSerie = scope.value.idSerie
        viewModelScope.launch(Dispatchers.IO) {
            // An idSerie of 0 stands for every series, so all versions are loaded.
            versions.value = try {
                (if (idSerie != 0) versionsRepository.getVersionsByCode(idSerie) else versionsRepository.getAllVersions()).await()
            } catch (e: Exception) {
                // Any failure leaves an empty list, not the previous one.
                listOf()
            }
        }
    }

    /**
     * Maps a section to its chosen ids. with below must use the same fields, so that a toggle
     * reads and writes the same list.
     */
    private fun FiltersSelectionState.of(type: FilterType): List<Any> = when (type) {
        FilterType.COLLECTION -> collectionFilter
        FilterType.TYPE -> typesSelected
        FilterType.RARITY -> raritiesSelected
        FilterType.VERSION -> versionsSelected
        FilterType.ALT_VERSION -> altVersionsSelected
        FilterType.CONDITION -> conditionsSelected
    }

    private fun FiltersSelectionState.with(type: FilterType, ids: List<Any>) = when (type) {
        FilterType.COLLECTION -> copy(collectionFilter = ids)
        FilterType.TYPE -> copy(typesSelected = ids)
        FilterType.RARITY -> copy(raritiesSelected = ids)
        FilterType.VERSION -> copy(versionsSelected = ids)
        FilterType.ALT_VERSION -> copy(altVersionsSelected = ids)
        FilterType.CONDITION -> copy(conditionsSelected = ids)
    }

    private fun FiltersSelectionUiState.of(type: FilterType): List<SelectedValue> = when (type) {
        FilterType.COLLECTION -> selectedFilters
        FilterType.TYPE -> availableLanguages
        FilterType.RARITY -> availableConditions
        FilterType.VERSION -> availableCardVersions
        FilterType.ALT_VERSION -> availablePriceIndicators
        FilterType.CONDITION -> availablePriceRanges
    }

    /**
     * Copies stored filters into a fresh selection. Fields not named here keep
     * FiltersSelectionState's defaults.
     */
    private fun CardsFilters.toSelection() = FiltersSelectionState(
        typesSelected = typesSelected, raritiesSelected = raritiesSelected, versionsSelected = versionsSelected,
        altVersionsSelected = altVersionsSelected, conditionsSelected = conditionsSelected, gradedCards = gradedCards
    )

    /**
     * Only Int ids survive filterIsInstance. The lists are passed by position, so this order must
     * follow CardsFilters' parameters.
     */
    private fun FiltersSelectionState.toCardsFilters() = CardsFilters(
        typesSelected.filterIsInstance<Int>(), raritiesSelected.filterIsInstance<Int>(), versionsSelected.filterIsInstance<Int>(),
        altVersionsSelected.filterIsInstance<Int>(), conditionsSelected.filterIsInstance<Int>(), gradedCards
    )

    /**
     * Counts the sections that have a choice, plus one for graded cards: types [3], versions [1,
     * 2] and graded on give 3.
     */
    private fun CardsFilters.activeCount() = listOf(typesSelected, raritiesSelected, versionsSelected, altVersionsSelected, conditionsSelected)
        .count { it.isNotEmpty() } + (if (gradedCards) 1 else 0)

    companion object {
        // The only value of the collection section. selectValue matches on it.
        const val GRADED_CARDS = 1

        /** The energy types (and trainers, 12) a card can have. */
        val TYPES = (1..12).toList()

        /** The rarities, by their symbols rarete_1 to rarete_40. */
        val RARITIES = (1..40).toList()

        /** Versions above 6 are the alternative ones (stamps, promos …). */
        const val LAST_VERSION = 6
    }
}
