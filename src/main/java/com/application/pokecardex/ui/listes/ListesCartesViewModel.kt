/*
 * Holds the user's card lists, each paired with a selected flag, and shows the cards of one chosen
 * list narrowed by the current filters. Lists load once at start; after that, only
 * toggleListeSelection changes them. Their flags come from and are written back to
 * preferencesManager. setSelectedListeId picks the list whose cards are observed. Those cards are
 * combined with the lists, filtersState and displayCards into listeDetails. Filters arrive through
 * filtersSubject, and each filtered card count is pushed to cardsFilterResultSubject.
 */
package com.application.pokecardex.ui.listes

import androidx.lifecycle.viewModelScope
import com.application.pokecardex.base.BaseCartesViewModel
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.database.dao.CarteDetailedWithWishes
import com.application.pokecardex.database.entity.ListeEntity
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.managers.SocialManager
import com.application.pokecardex.managers.StatsManager
import com.application.pokecardex.util.matchesFilters
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import kotlin.comparisons.compareBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

/**
 * The opt-in is required by flatMapLatest in cardsOfSelectedListe.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ListesCartesViewModel(
    cartesRepository: CartesRepository,
    listesRepository: ListesRepository,
    private val ajoutsRepository: AjoutsRepository,
    wishListRepository: WishListRepository,
    private val statsManager: StatsManager,
    private val filtersSubject: BehaviorSubject<CardsFilters>,
    preferencesManager: PreferencesManager,
    val cardsFilterResultSubject: BehaviorSubject<Int>,
    ajoutsManager: AjoutsManager,
    socialManager: SocialManager
) : BaseCartesViewModel(
    ajoutsManager,
    cartesRepository,
    listesRepository,
    wishListRepository,
    preferencesManager,
    socialManager
) {
    /**
     * Starting at 0 means listeDetails stays null until an id is set that matches a loaded list,
     * unless some list has id 0.
     */
    private val selectedListeId = MutableStateFlow(0L)
    private val theme =  MutableStateFlow(LangTheme.WORLD)
    
    /**
     * Kept sorted by sortListesFor on every write, so selected lists always come first.
     */
    private val listesWithSelection = MutableStateFlow<List<Pair<ListeEntity, Boolean>>>(emptyList())
    val listes: StateFlow<List<Pair<ListeEntity, Boolean>>> = listesWithSelection

    /**
     * flatMapLatest cancels the previous list's observation whenever the id changes, so cards from
     * an old list never mix in.
     */
    private val cardsOfSelectedListe = selectedListeId.flatMapLatest {
        cartesRepository.observeCartesInListe(it).asFlow()
    }.flowOn(Dispatchers.IO)

    /**
     * Recomputes whenever any of the four inputs emits. The filtered count is sent before the null
     * check below, so it is published even when the selected list is not found. For example, 10
     * cards with 3 matching send 3.
     */
    private val listeDetailsFlow = combine(listes, cardsOfSelectedListe, filtersState, displayCards) { listes, listeDetails, filters, action ->
        val filteredListeDetails = listeDetails.filter {
            carteDetailed -> carteDetailed.matchesFilters(filters)
        }
        cardsFilterResultSubject.onNext(filteredListeDetails.size)
        // Returns null from combine while the selected id matches no loaded list, for example
        // before init has finished loading.
        ListeDetailsState(
            listes.firstOrNull { it.first.idListe == selectedListeId.value }?.first ?: return@combine null,
            filteredListeDetails.map { CarteDetailedWithWishes(it, null) },
            filters,
            action
        )
    }

    /**
     * Eagerly starts collecting at once, so the count subject updates even when no screen is
     * collecting.
     */
    val listeDetails = listeDetailsFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    init {
        // The repository lists are loaded once on IO. Each flag is set when its id is among the
        // saved selected ids.
        viewModelScope.launch(Dispatchers.IO) {
            val listesFromRepo = listesRepository.getAllListes().await()
            val selectedListes = preferencesManager.getSelectedListeIds()

            val listesWithSelectionState = listesFromRepo.map { liste ->
                liste to selectedListes.contains(liste.idListe)
            }

            listesWithSelection.update {
                sortListesFor(listesWithSelectionState)
            }
        }

        theme.update {
            // Falls back to WORLD when no language theme preference is stored.
            preferencesManager.getLangTheme() ?: LangTheme.WORLD
        }

        // The BehaviorSubject replays its latest value, so current filters reach filtersState
        // immediately; errors are ignored.
        filtersSubject.subscribeBy(
            onNext = { filters ->
                this@ListesCartesViewModel.filtersState.update { filters }
            },
            onError = { }
        )
    }

    fun setSelectedListeId(id: Long) {
        selectedListeId.update { id }
    }

    /**
     * Turns off multiple-selection mode and selects every card currently shown, filtered ones
     * only. Does nothing while listeDetails is null.
     */
    fun refreshSelectionState() {
        listeDetails.value?.let { listeDetails ->
            multipleSelectionState.update {
                it.copy(
                    isActive = false,
                    selectedIds = listeDetails.cartes.map { it.carte.carte.idCarte }
                )
            }
        }
    }

    /**
     * Since false sorts before true, !selected puts selected lists first, then names sort within
     * each group. For example, B unselected, A selected and C selected become A, C, B. The name
     * used is nom in French and nomEn otherwise.
     */
    fun sortListesFor(listesWithSelectionState: List<Pair<ListeEntity, Boolean>>): List<Pair<ListeEntity, Boolean>> {
        return if (preferencesManager.isFrench())
            listesWithSelectionState.sortedWith(compareBy(
                { (liste, selected) -> !selected },
                { (liste, selected) -> liste.nom }
            ))
        else listesWithSelectionState.sortedWith(compareBy(
            { (liste, selected) -> !selected },
            { (liste, selected) -> liste.nomEn }
        ))
    }

    fun toggleListeSelection(liste: ListeEntity) {
        val currentList = listesWithSelection.value.map { (itemListe, selected) ->
            if (itemListe.idListe == liste.idListe) {
                itemListe to !selected
            } else {
                itemListe to selected
            }
        }

        // The unsorted currentList is still used below to read the toggled flag. That lookup
        // throws NoSuchElementException if liste is not among the loaded lists.
        listesWithSelection.value = sortListesFor(currentList)

        // Persist selection state
        val selectedListes = currentList.first { (itemListe, selected) -> itemListe.idListe == liste.idListe }
        // A flag that became true is saved; a flag that became false is removed, keeping
        // preferences in step with the shown state.
        if (selectedListes.second) {
            preferencesManager.addSelectedListe(liste.idListe)
        } else {
            preferencesManager.removeSelectedListe(liste.idListe)
        }
    }
}
