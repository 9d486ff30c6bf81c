package com.application.pokecardex.ui.cartes

import android.content.Context
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import com.application.pokecardex.base.DisplayCards
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.dagger.DatabaseModule
import com.application.pokecardex.dagger.PreferencesModule
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager_Factory
import com.application.pokecardex.managers.SocialManager
import com.application.pokecardex.managers.StatsManager
import com.application.pokecardex.networking.LocalServerRule
import com.application.pokecardex.ui.LocalPreferencesManager
import com.application.pokecardex.ui.Semantics
import com.application.pokecardex.ui.listes.ListeCartesScreenCallbacks
import com.application.pokecardex.ui.series.vm.FiltersSelectionViewModel
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ListeCartesScreenTest {
    // Remote Config (the logos' address) is read from the local server's settings.
    @get:Rule val local = LocalServerRule()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val world = DatabaseModule().providesRoomDatabase(context)
    private val japan = DatabaseModule().providesJapanRoomDatabase(context)
    private val preferencesManager = PreferencesModule().let {
        PreferencesManager_Factory.newInstance(context, it.providePreferences(context), it.provideDefaultPreferences(context))
    }

    @After
    fun close() {
        world.close()
        japan.close()
    }

    @Test
    fun seriesScreenShowsItsCardsAndOpensOrSelectsThem() {
        runBlocking(Dispatchers.IO) {
            // A series whose logo the app does not bundle (its logo comes from the server).
            world.seriesDao.insertAll(listOf(SerieEntity.default.copy(nomCourt = "tst")))
            world.illustrateursDao.insertAll(listOf(IllustrateurEntity(1, "Illustrateur")))
            world.cartesDao.insertCartes(listOf(
                CarteEntity.EMPTY.copy(idCarte = 1, nomCarteFR = "Dracaufeu", nomCarteUS = "Charizard", numero = "4"),
                CarteEntity.EMPTY.copy(idCarte = 2, nomCarteFR = "Bulbizarre", nomCarteUS = "Bulbasaur", numero = "1", ordreAffichage = 2)
            ))
            world.versionsDao.insertVersionsOfCards(listOf(VersionOfCardEntity(1, 1, false, null), VersionOfCardEntity(2, 1, false, null)))
        }
        // Built as the app's view model factory builds them.
        val cartes = CartesRepository(world.cartesDao, japan.cartesDao, preferencesManager)
        val ajouts = AjoutsRepository(world.ajoutsDao, japan.ajoutsDao, preferencesManager)
        val series = SeriesRepository(world.seriesDao, japan.seriesDao, preferencesManager)
        val wishes = WishListRepository(world.wishListDao, japan.wishListDao, preferencesManager)
        val listes = ListesRepository(world.listesDao, japan.listesDao, preferencesManager)
        val versions = VersionsRepository(world.versionsDao, japan.versionsDao, preferencesManager)
        val filters = BehaviorSubject.createDefault(CardsFilters())
        val results = BehaviorSubject.createDefault(0)
        val viewModel = ListeCartesViewModel(
            cartes, listes, versions, series,
            AjoutsManager(cartes, ajouts, AjoutsGradesRepository(world.ajoutsGradesDao, japan.ajoutsGradesDao, preferencesManager), series, wishes, preferencesManager, BehaviorSubject.createDefault(false)),
            StatsManager(cartes, ajouts, series, preferencesManager), filters, results, preferencesManager, wishes,
            SocialManager(world.ajoutsDao, japan.ajoutsDao, world.ajoutsGradesDao, japan.ajoutsGradesDao, world.cartesDao, japan.cartesDao, preferencesManager)
        )
        viewModel.displayCards.value = DisplayCards.LIST
        val opened = mutableListOf<CarteDetailedEntity>()
        val added = mutableListOf<List<Any>>()

        val screen = Semantics {
            CompositionLocalProvider(LocalPreferencesManager provides preferencesManager) {
                ListeCartesScreen(
                    SerieEntity.default.idSerie, viewModel,
                    FiltersSelectionViewModel(series, listes, versions, filters, BehaviorSubject.createDefault(CardsFilters()), results, preferencesManager),
                    isRoot = false, isCompact = true,
                    callbacks = ListeCartesScreenCallbacks(onNavigateToCarte = { opened += it }, multipleSelectionAction = { added += it }),
                    snackbarHostState = SnackbarHostState(), gridState = rememberLazyGridState(), onFilterClick = {}
                )
            }
        }
        // The device is English here: the cards show their English names.
        screen.waitFor { "Bulbasaur" in screen.texts() }
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf(SerieEntity.default.nomSerieUS, "Charizard", "Bulbasaur")))

        screen.click("Charizard")
        assertEquals(listOf(1), opened.map { it.carte.idCarte })

        // In multiple selection a tap selects the card, and "Ajouter" hands the selection over.
        viewModel.toggleSelectionMultiple()
        screen.idle()
        screen.click("Bulbasaur")
        screen.click("Ajouter")
        assertEquals(listOf(listOf<Any>(2)), added)
        assertEquals(listOf(1), opened.map { it.carte.idCarte })
    }
}
