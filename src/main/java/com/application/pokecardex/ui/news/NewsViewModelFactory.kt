/*
 * Lets the lifecycle provider build a NewsViewModel that receives the preferences manager and
 * service API held here.
 */
package com.application.pokecardex.ui.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.ServiceAPI

class NewsViewModelFactory(
    private val preferencesManager: PreferencesManager,
    private val serviceAPI: ServiceAPI
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only NewsViewModel or one of its supertypes passes this check; any other class requested
        // throws.
        if (modelClass.isAssignableFrom(NewsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NewsViewModel(preferencesManager, serviceAPI) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
