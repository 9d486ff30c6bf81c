/*
 * Checks, under Robolectric, that the statistics details screen for one series shows how many
 * cards are held, for the whole series and for each rarity, as counts and percentages. The world
 * database gets one series of two cards (card 1 at rarity 3, card 2 at rarity 1), their version
 * rows, the reset rarity selection and one collection entry. StatistiquesViewModel is then built
 * from card, series and collection repositories and a StatsManager over the same repositories, all
 * sharing one preferences manager. StatistiquesDetailsContent is composed through the Semantics
 * helper, and the test waits for the percentages to show before it checks all the expected texts
 * together.
 */
package com.application.pokecardex.ui.compose

import android.content.Context
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import com.application.pokecardex.dagger.DatabaseModule
import com.application.pokecardex.dagger.PreferencesModule
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SelectionRaretesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.managers.PreferencesManager_Factory
import com.application.pokecardex.managers.StatsManager
import com.application.pokecardex.ui.LocalPreferencesManager
import com.application.pokecardex.ui.Semantics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatistiquesDetailsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The repositories below take the world and the Japan DAOs, so both databases are needed.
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
    fun seriesStatisticsShowCardsHeldPerRarity() {
        runBlocking(Dispatchers.IO) {
            // nbCartes = 2 is the series size behind the expected "1/2".
            world.seriesDao.insertAll(listOf(SerieEntity.default.copy(nbCartes = 2, count = 1)))
            world.illustrateursDao.insertAll(listOf(IllustrateurEntity(1, "Illustrateur")))
            world.cartesDao.insertCartes(listOf(CarteEntity.EMPTY.copy(idCarte = 1, rarete = 3), CarteEntity.EMPTY.copy(idCarte = 2, rarete = 1)))
            world.versionsDao.insertVersionsOfCards(listOf(VersionOfCardEntity(1, 1, false, null), VersionOfCardEntity(2, 1, false, null)))
            // blockingAwait waits for the Rx reset to complete inside the blocking block, so the
            // rarity selection exists before the screen loads.
            SelectionRaretesRepository(world.selectionRareteDao, japan.selectionRareteDao, preferencesManager).resetRaretes().blockingAwait()
            // Holds one card; the expected texts tie it to card 1, the rarity 3 card.
            world.ajoutsDao.insertAll(listOf(AjoutEntity(0, 1, 1, 1, 1, 1, 1)))
        }
        // The StatsManager below is given these same repository instances, so the view model and
        // the manager read one set of DAOs.
        val cartes = CartesRepository(world.cartesDao, japan.cartesDao, preferencesManager)
        val ajouts = AjoutsRepository(world.ajoutsDao, japan.ajoutsDao, preferencesManager)
        val series = SeriesRepository(world.seriesDao, japan.seriesDao, preferencesManager)
        // Built as the app's view model factory builds it.
        val viewModel = StatistiquesViewModel(cartes, series, ajouts, StatsManager(cartes, ajouts, series, preferencesManager), preferencesManager)

        // Semantics composes the content and exposes its displayed texts through texts() and a
        // polling waitFor, which the lines below use.
        val screen = Semantics {
            // Supplies through LocalPreferencesManager the same preferences manager the
            // repositories and view model hold.
            CompositionLocalProvider(LocalPreferencesManager provides preferencesManager) {
                // Passes the series' id with isDeck false, and onBack does nothing because the
                // test never navigates away.
                StatistiquesDetailsContent(ViewModelProvider.NewInstanceFactory(), viewModel, SerieEntity.default.idSerie, isDeck = false, onBack = {})
            }
        }
        // "50%" only appears once the series share has been computed, so it marks the statistics
        // as loaded.
        screen.waitFor { "50%" in screen.texts() }
        // The series: one card of two; the rare held, the common not.
        val texts = screen.texts()
        // Worked numbers: the series holds 1 of 2 cards, giving 1/2 and 50%; rarity 3 holds 1 of
        // its 1 card, giving 1/1 and 100%; rarity 1 holds 0 of 1, giving 0/1 and 0%. The text list
        // is the failure message, so a mismatch shows everything that was displayed.
        assertTrue(texts.toString(), texts.containsAll(listOf(SerieEntity.default.nomSerieUS, "1/2", "50%", "1/1", "100%", "0/1", "0%")))
    }
}
