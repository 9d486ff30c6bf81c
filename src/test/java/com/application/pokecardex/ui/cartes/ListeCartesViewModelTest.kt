package com.application.pokecardex.ui.cartes

import android.content.Context
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.dagger.DatabaseModule
import com.application.pokecardex.dagger.PreferencesModule
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SelectionRaretesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager_Factory
import com.application.pokecardex.managers.SocialManager
import com.application.pokecardex.managers.StatsManager
import io.reactivex.subjects.BehaviorSubject
import android.os.Looper
import com.application.pokecardex.ui.social.viewmodel.SerieDetailsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ListeCartesViewModelTest {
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
    fun seriesShowsItsCardsFromTheDatabaseAndTheFilterChosen() {
        runBlocking(Dispatchers.IO) { fill() }
        // Built as the app's view model factory builds it.
        val cartes = CartesRepository(world.cartesDao, japan.cartesDao, preferencesManager)
        val ajouts = AjoutsRepository(world.ajoutsDao, japan.ajoutsDao, preferencesManager)
        val series = SeriesRepository(world.seriesDao, japan.seriesDao, preferencesManager)
        val wishes = WishListRepository(world.wishListDao, japan.wishListDao, preferencesManager)
        val filters = BehaviorSubject.createDefault(CardsFilters())
        val results = BehaviorSubject.create<Int>()
        val viewModel = ListeCartesViewModel(
            cartes, ListesRepository(world.listesDao, japan.listesDao, preferencesManager),
            VersionsRepository(world.versionsDao, japan.versionsDao, preferencesManager), series,
            AjoutsManager(cartes, ajouts, AjoutsGradesRepository(world.ajoutsGradesDao, japan.ajoutsGradesDao, preferencesManager), series, wishes, preferencesManager, BehaviorSubject.createDefault(false)),
            StatsManager(cartes, ajouts, series, preferencesManager), filters, results, preferencesManager, wishes,
            SocialManager(world.ajoutsDao, japan.ajoutsDao, world.ajoutsGradesDao, japan.ajoutsGradesDao, world.cartesDao, japan.cartesDao, preferencesManager)
        )

        viewModel.selectSerie(SerieEntity.default.idSerie)
        val shown = viewModel.awaitState { it.cartes.size == 2 }
        assertEquals(SerieEntity.default.idSerie, shown.serie.idSerie)
        assertEquals(setOf("Holo", "Commune"), shown.cartes.map { it.carte.carte.nomCarteFR }.toSet())
        assertEquals(listOf(1, 3), shown.stats.map { it.idRarete })

        // The rares only: the other card leaves the list and the result count follows.
        filters.onNext(CardsFilters(raritiesSelected = listOf(3)))
        val filtered = viewModel.awaitState { it.cartes.size == 1 }
        assertEquals("Holo", filtered.cartes.single().carte.carte.nomCarteFR)
        assertEquals(1, results.value)

        viewModel.selectAll()
        assertEquals(listOf(1), viewModel.multipleSelectionState.value.selectedIds)
    }

    private suspend fun fill() {
        world.seriesDao.insertAll(listOf(SerieEntity.default))
        world.illustrateursDao.insertAll(listOf(IllustrateurEntity(1, "Illustrateur")))
        world.cartesDao.insertCartes(
            listOf(CarteEntity.EMPTY.copy(idCarte = 1, nomCarteFR = "Holo", rarete = 3), CarteEntity.EMPTY.copy(idCarte = 2, nomCarteFR = "Commune", rarete = 1))
        )
        world.versionsDao.insertVersionsOfCards(listOf(VersionOfCardEntity(1, 1, false, null), VersionOfCardEntity(2, 1, false, null)))
        SelectionRaretesRepository(world.selectionRareteDao, japan.selectionRareteDao, preferencesManager).resetRaretes().blockingAwait()
    }

    /** Runs the main looper until the screen's state passes [test]. */
    private fun ListeCartesViewModel.awaitState(test: (SerieDetailsState) -> Boolean): SerieDetailsState {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            serieDetailsState.value?.takeIf(test)?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("state never came: " + serieDetailsState.value)
    }
}
