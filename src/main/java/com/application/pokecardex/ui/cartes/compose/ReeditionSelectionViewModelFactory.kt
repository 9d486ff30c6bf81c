/*
 * Builds ReeditionsViewModel instances for a ViewModelProvider from properties the caller sets on
 * the factory before requesting the view model.
 */
package com.application.pokecardex.ui.cartes.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.managers.PreferencesManager

class ReeditionSelectionViewModelFactory : ViewModelProvider.Factory {

    var reeditionId = 0
    /**
     * Both lateinit properties must be assigned before create runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cartesRepository: CartesRepository
    lateinit var preferencesManager: PreferencesManager

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class falls through to the exception below.
        if (modelClass.isAssignableFrom(ReeditionsViewModel::class.java)) {
            return ReeditionsViewModel(reeditionId, cartesRepository, preferencesManager) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
