/*
 * Composes the filter card on its view model and checks three things: choices made on it land in
 * the saved card filters, reset clears them, and a user list writes to its own unsaved filters
 * instead. Both filter subjects start at the default CardsFilters and are read directly after each
 * click.
 */
package com.application.pokecardex.ui.series

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.dagger.DatabaseModule
import com.application.pokecardex.dagger.PreferencesModule
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.managers.PreferencesManager_Factory
import com.application.pokecardex.ui.Semantics
import com.application.pokecardex.ui.series.compose.FilterCard
import com.application.pokecardex.ui.series.vm.FilterBy
import com.application.pokecardex.ui.series.vm.FiltersSelectionViewModel
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FiltersSelectionTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val world = DatabaseModule().providesRoomDatabase(context)
    private val japan = DatabaseModule().providesJapanRoomDatabase(context)
    private val preferencesManager = PreferencesModule().let {
        PreferencesManager_Factory.newInstance(context, it.providePreferences(context), it.provideDefaultPreferences(context))
    }
    /**
     * cardsFilter holds the series' filters and cardsFilterNotSaved those of a user list. The view
     * model is given both.
     */
    private val cardsFilter = BehaviorSubject.createDefault(CardsFilters())
    private val cardsFilterNotSaved = BehaviorSubject.createDefault(CardsFilters())
    private val viewModel = FiltersSelectionViewModel(
        SeriesRepository(world.seriesDao, japan.seriesDao, preferencesManager),
        ListesRepository(world.listesDao, japan.listesDao, preferencesManager),
        VersionsRepository(world.versionsDao, japan.versionsDao, preferencesManager),
        cardsFilter, cardsFilterNotSaved, BehaviorSubject.createDefault(0), preferencesManager
    )

    @After
    fun close() {
        world.close()
        japan.close()
    }

    @Test
    fun filtersChosenOnTheScreenReachTheCardScreensAndClearAgain() {
        val screen = Semantics {
            // The state flows are collected so the card recomposes as the view model changes.
            Column { FilterCard(viewModel, {}, viewModel.uiState.collectAsState(), viewModel.activeFiltersCount.collectAsState()) }
        }
        screen.click("Cartes gradées uniquement")
        assertEquals(CardsFilters(gradedCards = true), cardsFilter.value)
        // "Select all" of the first section (the energy types).
        screen.click("Tout sélectionner")
        // The twelve types, 1 to 12, become selected together.
        assertEquals((1..12).toList(), cardsFilter.value!!.typesSelected)
        // Two filters are now active, graded cards and types, so the heading reads Filtres (2).
        assertTrue("Filtres (2)" in screen.texts())

        screen.click("Réinitialiser")
        assertEquals(CardsFilters(), cardsFilter.value)
        // With no filter active, the heading drops its count.
        assertTrue("Filtres" in screen.texts())

        // A user list's filters are its own: the series' filters stay as they are.
        viewModel.setFilter(FilterBy(0, 5L), null)
        // Lets the screen recompose for the list before the next click.
        screen.idle()
        screen.click("Cartes gradées uniquement")
        assertEquals(CardsFilters(gradedCards = true), cardsFilterNotSaved.value)
        // The series' filters stay at their defaults.
        assertEquals(CardsFilters(), cardsFilter.value)
    }
}
