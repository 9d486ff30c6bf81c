/*
 * Checks that a user list shows its cards in the list's own order and reports how many it shows.
 * Two Room databases (world and Japan) and a preferences manager are made straight from the app's
 * Dagger modules, and every repository and manager the view model needs is wired by hand over
 * them. Rows are written first, the view model is then pointed at list 5, and the test polls it
 * until the list's details arrive.
 */
package com.application.pokecardex.ui.listes

import android.content.Context
import android.os.Looper
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.dagger.DatabaseModule
import com.application.pokecardex.dagger.PreferencesModule
import com.application.pokecardex.database.entity.CardsInListesEntity
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.ListeEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SeriesRepository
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
class ListesCartesViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Each test instance builds its own pair of databases, and close shuts both after the test.
     */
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
    fun aListShowsItsCardsInItsOrder() {
        // Writes run on the IO dispatcher inside runBlocking, so every row exists before the view
        // model is built.
        runBlocking(Dispatchers.IO) {
            world.seriesDao.insertAll(listOf(SerieEntity.default))
            world.illustrateursDao.insertAll(listOf(IllustrateurEntity(1, "Illustrateur")))
            world.cartesDao.insertCartes(listOf(
                CarteEntity.EMPTY.copy(idCarte = 1, nomCarteFR = "Dracaufeu"),
                CarteEntity.EMPTY.copy(idCarte = 2, nomCarteFR = "Bulbizarre"),
                CarteEntity.EMPTY.copy(idCarte = 3, nomCarteFR = "Carapuce")
            ))
            // These inserts return Completables, which do nothing until subscribed, so
            // blockingAwait both runs them and waits for them.
            world.listesDao.insertAll(listOf(ListeEntity(5, "Starters", "Starters", "", true, 1, 1))).blockingAwait()
            // Card 2 gets the lower last value and card 1 the higher, and card 3 is never linked.
            // The expected order is therefore card 2 then card 1, not id order, and card 3 must
            // not appear.
            world.listesDao.insertCardsInListes(listOf(CardsInListesEntity(2, 5, 1), CardsInListesEntity(1, 5, 2))).blockingAwait()
        }
        val cartes = CartesRepository(world.cartesDao, japan.cartesDao, preferencesManager)
        val ajouts = AjoutsRepository(world.ajoutsDao, japan.ajoutsDao, preferencesManager)
        val series = SeriesRepository(world.seriesDao, japan.seriesDao, preferencesManager)
        val wishes = WishListRepository(world.wishListDao, japan.wishListDao, preferencesManager)
        // Starts at 0 and is handed to the view model, which must publish the count of cards
        // shown: two here.
        val results = BehaviorSubject.createDefault(0)
        val viewModel = ListesCartesViewModel(
            cartes, ListesRepository(world.listesDao, japan.listesDao, preferencesManager), ajouts, wishes,
            StatsManager(cartes, ajouts, series, preferencesManager), BehaviorSubject.createDefault(CardsFilters()), preferencesManager, results,
            AjoutsManager(cartes, ajouts, AjoutsGradesRepository(world.ajoutsGradesDao, japan.ajoutsGradesDao, preferencesManager), series, wishes, preferencesManager, BehaviorSubject.createDefault(false)),
            SocialManager(world.ajoutsDao, japan.ajoutsDao, world.ajoutsGradesDao, japan.ajoutsGradesDao, world.cartesDao, japan.cartesDao, preferencesManager)
        )

        viewModel.setSelectedListeId(5)
        // Up to 250 rounds of 20 ms, about five seconds. Each round runs the work queued on
        // Robolectric's main looper, which delivers what was posted to the main thread, then
        // checks for the details.
        for (attempt in 1..250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.listeDetails.value != null) break
            Thread.sleep(20)
        }
        // If the loop ran out with nothing loaded, the !! throws here and fails the test.
        val shown = viewModel.listeDetails.value!!
        assertEquals("Starters", shown.liste.nom)
        assertEquals(listOf("Bulbizarre", "Dracaufeu"), shown.cartes.map { it.carte.carte.nomCarteFR })
        assertEquals(2, results.value)
    }
}
