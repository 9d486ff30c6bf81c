/*
 * Loads the cards returned by the repository's type query for cardId, together with the language
 * preference, once at creation and publishes them through a read-only StateFlow. The load runs on
 * the IO dispatcher in viewModelScope. Only the first emission of the repository flow is taken, so
 * later database changes do not reach the state.
 */
package com.application.pokecardex.ui.cartes.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.managers.PreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ReeditionsViewModel(
    val cardId: Int,
    val cartesRepository: CartesRepository,
    val preferencesManager: PreferencesManager
) : ViewModel() {
    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            var oldValue: State
            // Each retry reads the repository and the preference again, then swaps the state only
            // if no other write came in meanwhile.
            do {
                oldValue = mutableState.value
                val newValue = oldValue.copy(
                    cartes = cartesRepository.observeCartesByType(cardId).first(),
                    isFrench = preferencesManager.isFrench()
                )
            } while (!mutableState.compareAndSet(oldValue, newValue))
        }
    }
}
