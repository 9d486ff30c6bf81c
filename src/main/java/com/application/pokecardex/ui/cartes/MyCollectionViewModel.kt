/*
 * Joins the repository's card stream with the user's selection: selection holds only the two
 * filter lists, and combine rebuilds the state whenever either changes. Because it starts eagerly,
 * the state begins with cards null, read as not loaded, until the first list arrives.
 */
package com.application.pokecardex.ui.cartes

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.managers.SocialManager
import com.application.pokecardex.ui.series.vm.FilterType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The cards the user holds (a copy at least), by series, narrowed to the energy types and
 * rarities chosen (ids as text; none chosen lets every card through).
 */
class MyCollectionViewModel(
    private val cartesRepository: CartesRepository,
    private val ajoutsManager: AjoutsManager,
    private val preferencesManager: PreferencesManager,
    private val wishListRepository: WishListRepository,
    private val socialManager: SocialManager
) : ViewModel() {

    private val selection = MutableStateFlow(MyCollectionState(cards = null))

    val state: StateFlow<MyCollectionState> = combine(cartesRepository.observeCartes(), selection) { cartes, selected ->
        val owned = cartes.filterNot { it.hasNoAjouts() }
        val shown = owned.filter { carte ->
            (selected.typesSelected.isEmpty() || carte.carte.typeId.toString() in selected.typesSelected) &&
                (selected.raritiesSelected.isEmpty() || carte.carte.rarete.toString() in selected.raritiesSelected)
        }
        // groupBy keeps series in the order they first appear in the list.
        selected.copy(cards = shown.groupBy { it.serie }, totalCards = owned.size)
    }.flowOn(Dispatchers.IO).stateIn(viewModelScope, SharingStarted.Eagerly, MyCollectionState(cards = null))

    /** Takes the type or rarity in or out of the choice. */
    fun onFilterSelected(filterType: FilterType, value: String) {
        selection.update { state ->
            fun List<String>.toggled() = if (value in this) this - value else this + value
            when (filterType) {
                FilterType.TYPE -> state.copy(typesSelected = state.typesSelected.toggled())
                FilterType.RARITY -> state.copy(raritiesSelected = state.raritiesSelected.toggled())
                else -> state
            }
        }
    }

    /** Turning a filter off forgets its choice. */
    fun onFilterToggled(filterType: FilterType, isSelected: Boolean) {
        // Turning a filter on changes nothing; only turning it off clears its list.
        if (isSelected) return
        selection.update { state ->
            when (filterType) {
                FilterType.TYPE -> state.copy(typesSelected = listOf())
                FilterType.RARITY -> state.copy(raritiesSelected = listOf())
                else -> state
            }
        }
    }
}
