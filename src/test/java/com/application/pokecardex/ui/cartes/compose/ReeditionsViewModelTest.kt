/*
 * Checks, under Robolectric, that the reissues view model for card group 7 lists only that group's
 * cards, with the card of the later-released series first. The test stores two series, one
 * illustrator, three cards (two of them in group 7) and the group's rows in the world database. It
 * then builds ReeditionsViewModel over a CartesRepository that holds both the world and the Japan
 * card DAOs. The state can fill after construction, so the test runs the main looper until cards
 * appear and then compares the card ids.
 */
package com.application.pokecardex.ui.cartes.compose

import android.content.Context
import android.os.Looper
import com.application.pokecardex.dagger.DatabaseModule
import com.application.pokecardex.dagger.PreferencesModule
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.GroupeCarteEntity
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.managers.PreferencesManager_Factory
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
class ReeditionsViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * CartesRepository takes both the world and the Japan card DAOs, so both databases are built
     * even though only the world one gets data.
     */
    private val world = DatabaseModule().providesRoomDatabase(context)
    private val japan = DatabaseModule().providesJapanRoomDatabase(context)
    /**
     * Builds the preferences manager through its Dagger factory from the module's two preference
     * stores, as the app's graph would.
     */
    private val preferencesManager = PreferencesModule().let {
        PreferencesManager_Factory.newInstance(context, it.providePreferences(context), it.provideDefaultPreferences(context))
    }

    /**
     * Closes both databases after each test, so none stays open into the next test.
     */
    @After
    fun close() {
        world.close()
        japan.close()
    }

    @Test
    fun reeditionsAreTheCardsOfTheGroup() {
        // Runs the inserts on the IO dispatcher and blocks until they finish, so the rows exist
        // before the view model first reads them.
        runBlocking(Dispatchers.IO) {
            // Series 2 gets release date 100, which the assertion expects to sort ahead of the
            // default series.
            world.seriesDao.insertAll(listOf(SerieEntity.default, SerieEntity.default.copy(idSerie = 2, releasedDate = 100L)))
            world.illustrateursDao.insertAll(listOf(IllustrateurEntity(1, "Illustrateur")))
            // Cards 1 and 2 share a name and group 7 but lie in different series; card 3 has no
            // group and must not appear in the result.
            world.cartesDao.insertCartes(listOf(
                CarteEntity.EMPTY.copy(idCarte = 1, nomCarteFR = "Dracaufeu", idGroupe = 7),
                CarteEntity.EMPTY.copy(idCarte = 2, idSerie = 2, nomCarteFR = "Dracaufeu", idGroupe = 7),
                CarteEntity.EMPTY.copy(idCarte = 3, nomCarteFR = "Bulbizarre")
            ))
            world.cartesDao.insertGroupesCarte(listOf(GroupeCarteEntity(7, 1), GroupeCarteEntity(7, 2)))
        }
        val viewModel = ReeditionsViewModel(7, CartesRepository(world.cartesDao, japan.cartesDao, preferencesManager), preferencesManager)

        // Each round runs the tasks posted to the paused main looper and stops once cards arrive.
        // Otherwise it sleeps 20 ms, so 250 rounds give up after about 5 s of sleep and let the
        // assertion fail.
        for (attempt in 1..250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.state.value.cartes.isNotEmpty()) break
            Thread.sleep(20)
        }
        // The latest series first.
        assertEquals(listOf(2, 1), viewModel.state.value.cartes.map { it.carte.idCarte })
    }
}
