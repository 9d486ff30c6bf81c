package com.application.pokecardex.ui.cartes

import android.content.Context
import android.os.Looper
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.dagger.DatabaseModule
import com.application.pokecardex.dagger.PreferencesModule
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.IllustrateursRepository
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.PreferencesManager_Factory
import com.application.pokecardex.managers.SocialManager
import com.application.pokecardex.managers.StatsManager
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RechercheViewModelTest {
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
    fun searchFindsCardsByNamePartOrWholeByNumberAndByIllustrator() {
        runBlocking(Dispatchers.IO) {
            world.seriesDao.insertAll(listOf(SerieEntity.default))
            world.illustrateursDao.insertAll(listOf(IllustrateurEntity(1, "Ken Sugimori"), IllustrateurEntity(2, "Mitsuhiro Arita")))
            world.cartesDao.insertCartes(listOf(
                CarteEntity.EMPTY.copy(idCarte = 1, nomCarteFR = "Dracaufeu", nomCarteFRWithoutAccents = "Dracaufeu", nomCarteUS = "Charizard", numero = "4"),
                CarteEntity.EMPTY.copy(idCarte = 2, nomCarteFR = "Bulbizarre", nomCarteFRWithoutAccents = "Bulbizarre", nomCarteUS = "Bulbasaur", numero = "1", idIllustrateur = 2)
            ))
        }
        val cartes = CartesRepository(world.cartesDao, japan.cartesDao, preferencesManager)
        val ajouts = AjoutsRepository(world.ajoutsDao, japan.ajoutsDao, preferencesManager)
        val series = SeriesRepository(world.seriesDao, japan.seriesDao, preferencesManager)
        val wishes = WishListRepository(world.wishListDao, japan.wishListDao, preferencesManager)
        val results = BehaviorSubject.createDefault(0)
        // Built as the app's view model factory builds it.
        val viewModel = RechercheViewModel(
            cartes, ListesRepository(world.listesDao, japan.listesDao, preferencesManager),
            VersionsRepository(world.versionsDao, japan.versionsDao, preferencesManager), series,
            IllustrateursRepository(world.illustrateursDao, japan.illustrateursDao, preferencesManager),
            StatsManager(cartes, ajouts, series, preferencesManager),
            AjoutsManager(cartes, ajouts, AjoutsGradesRepository(world.ajoutsGradesDao, japan.ajoutsGradesDao, preferencesManager), series, wishes, preferencesManager, BehaviorSubject.createDefault(false)),
            BehaviorSubject.createDefault(CardsFilters()), results, preferencesManager, wishes,
            SocialManager(world.ajoutsDao, japan.ajoutsDao, world.ajoutsGradesDao, japan.ajoutsGradesDao, world.cartesDao, japan.cartesDao, preferencesManager)
        )

        /** Searches, then runs the main looper until the cards shown are those expected (5 s at most). */
        fun assertFound(expected: List<String>, mode: SearchMode) {
            viewModel.search(mode)
            fun shown() = viewModel.state.value?.cartes?.map { it.carte.nomCarteFR }
            for (attempt in 1..250) {
                shadowOf(Looper.getMainLooper()).idle()
                if (shown() == expected) break
                Thread.sleep(20)
            }
            assertEquals(expected, shown())
        }

        assertFound(listOf("Dracaufeu"), SearchMode("drac", SearchType.NOM, exactSearch = false))
        assertEquals(1, results.value)
        assertFound(listOf(), SearchMode("drac", SearchType.NOM, exactSearch = true))
        assertFound(listOf("Bulbizarre"), SearchMode("1/100", SearchType.NOM, exactSearch = false))
        assertFound(listOf("Bulbizarre"), SearchMode("Arita", SearchType.ILLUSTRATEUR, exactSearch = false))
    }
}
