/*
 * Fetches the news feed once, when the view model is created, and exposes it to the screen as a
 * read-only state flow. The init block runs on the IO dispatcher and splits the response into
 * three typed sections. It also reads whether the parameters view should show and sets isLoaded.
 * reset lets the screen dismiss the parameters view, recording that in preferences and then in
 * state.
 */
package com.application.pokecardex.ui.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.ServiceAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewsViewModel(
    val preferencesManager: PreferencesManager,
    val serviceAPI: ServiceAPI
) : ViewModel() {

    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // blockingGet holds this IO thread until the Rx call finishes and rethrows its
                // error, which the catch below absorbs.
                val newsResponse = serviceAPI.getNews().blockingGet()
                mutableState.update {
                    it.copy(
                        news = NewsSection(
                            type = NewsSectionType.NEWS,
                            articles = newsResponse.news
                        ),
                        articlesStrategiques = NewsSection(
                            type = NewsSectionType.ARTICLES_STRAT,
                            articles = newsResponse.articlesStrategiques
                        ),
                        articlesCollection = NewsSection(
                            type = NewsSectionType.ARTICLES_COLLECTION,
                            articles = newsResponse.articlesCollection
                        ),
                        showParameter = preferencesManager.shouldShowParameter(),
                        isLoaded = true
                    )
                }
            } catch (exception: Exception) {
                // Failures leave the state unloaded
            }
            // Outside the try, so this runs whether the fetch succeeded or failed.
            preferencesManager.markNewsLoaded()
        }
    }

    /**
     * Hides the parameters' view
     */
    fun reset() {
        preferencesManager.hideParameter()
        // update applies the copy atomically, so a load result written at the same moment keeps
        // its other fields.
        mutableState.update {
            it.copy(
                showParameter = false
            )
        }
    }
}
