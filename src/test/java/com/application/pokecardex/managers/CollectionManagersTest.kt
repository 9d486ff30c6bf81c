/*
 * Builds the card, addition and series repositories and the stats and additions managers on the
 * world and Japan Room databases, then checks two things against one seeded series. First, adding
 * and removing copies changes the per-rarity counts in the series statistics. Second,
 * matchesFilters keeps only the cards that meet every chosen filter. Each test seeds the world
 * database itself and reads the results back through the repositories. The databases are closed
 * after each test, so nothing carries over from one test to the next.
 */
package com.application.pokecardex.managers

import android.content.Context
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.dagger.DatabaseModule
import com.application.pokecardex.dagger.PreferencesModule
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SelectionRaretesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.util.matchesFilters
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CollectionManagersTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Two separate databases are opened because every repository takes a world DAO and a Japan
     * DAO, and PreferencesManager picks between them.
     */
    private val world = DatabaseModule().providesRoomDatabase(context)
    private val japan = DatabaseModule().providesJapanRoomDatabase(context)
    private val preferencesManager = PreferencesModule().let {
        PreferencesManager_Factory.newInstance(context, it.providePreferences(context), it.provideDefaultPreferences(context))
    }

    // Built as DaggerAppComponent builds them.
    private val cartesRepository = CartesRepository(world.cartesDao, japan.cartesDao, preferencesManager)
    private val ajoutsRepository = AjoutsRepository(world.ajoutsDao, japan.ajoutsDao, preferencesManager)
    private val seriesRepository = SeriesRepository(world.seriesDao, japan.seriesDao, preferencesManager)
    private val statsManager = StatsManager(cartesRepository, ajoutsRepository, seriesRepository, preferencesManager)
    private val ajoutsManager = AjoutsManager(
        cartesRepository, ajoutsRepository, AjoutsGradesRepository(world.ajoutsGradesDao, japan.ajoutsGradesDao, preferencesManager),
        seriesRepository, WishListRepository(world.wishListDao, japan.wishListDao, preferencesManager), preferencesManager,
        BehaviorSubject.createDefault(false)
    )

    @After
    fun close() {
        world.close()
        japan.close()
    }

    /**
     * Rarity 3 for the holo and 1 for the common decide their order in the statistics below:
     * rarity 1 comes first, then rarity 3.
     */
    private val holo = CarteEntity.EMPTY.copy(idCarte = 1, rarete = 3)
    private val common = CarteEntity.EMPTY.copy(idCarte = 2, rarete = 1)

    /** A series with a holo (normal and reverse) and a common (normal), every rarity selected. */
    private fun seed() {
        // The series and illustrator rows are inserted before the cards, and the cards before
        // their versions, so every row a later one depends on already exists.
        world.seriesDao.insertAll(listOf(SerieEntity.default))
        world.illustrateursDao.insertAll(listOf(IllustrateurEntity(1, "Illustrateur")))
        world.cartesDao.insertCartes(listOf(holo, common))
        world.versionsDao.insertVersionsOfCards(
            listOf(VersionOfCardEntity(1, 1, false, null), VersionOfCardEntity(1, 2, false, null), VersionOfCardEntity(2, 1, false, null))
        )
        // Selecting every rarity means neither card is hidden from the statistics; blockingAwait
        // makes sure the selection is stored before any test reads it.
        SelectionRaretesRepository(world.selectionRareteDao, japan.selectionRareteDao, preferencesManager).resetRaretes().blockingAwait()
    }

    /**
     * Takes only the first emission of the observed statistics, a pair of the series and its
     * per-rarity entries, so each call reads a fresh snapshot.
     */
    private fun stats() = statsManager.getSerieWithStats(SerieEntity.default.idSerie).blockingFirst()

    @Test
    fun cardAddedShowsInTheSeriesStatisticsAndLeavesWhenRemoved() = runBlocking(Dispatchers.IO) {
        seed()
        // The common card was synchronised earlier; the holo is added now in reverse.
        world.ajoutsDao.insertAll(listOf(AjoutEntity(0, 2, 1, 1, 1, 1, 1)))
        // The third argument, 2, is the holo's second version, the reverse seeded above, which is
        // why the holo's reverse count is 1 and its normal count is 0.
        ajoutsRepository.saveAjouts(listOf(holo), 1, 1, 2, 1)

        val (serie, added) = stats()
        // The series' count: the two cards held.
        assertEquals(SerieEntity.default.copy(count = 2), serie)
        // Rarities with cards are listed in ascending id, so index 0 is the common and index 1 is
        // the holo.
        assertEquals(listOf(1, 3), added!!.map { it.idRarete })
        val holoStats = added[1]
        assertEquals(listOf(0, 1, 1, 1), listOf(holoStats.normales.possessions, holoStats.normales.total, holoStats.reverses.possessions, holoStats.reverses.total))
        assertEquals(1 to 1, holoStats.count to holoStats.total)

        // The cards and versions are paired as given: card 1 loses its version 2 row, but card 2
        // has no version 6, so the common's count stays at 1.
        ajoutsManager.removeCards(listOf(1, 2), listOf(2, 6))
        assertEquals(0, stats().second!![1].count)
        assertEquals(1, stats().second!![0].count)
        // Removing card 2 in version 1 takes away the last copy held.
        ajoutsManager.removeCards(listOf(2), listOf(1))
        // The new row goes; the synchronised one stays, emptied and marked changed for the server.
        assertEquals(listOf(AjoutEntity(1, 2, 1, 1, 1, 0, 0)), ajoutsRepository.getAllAjouts().blockingGet())
        assertEquals(listOf(0, 0), stats().second!!.map { it.count })
    }

    @Test
    fun filtersKeepTheCardsMeetingEveryChoice() = runBlocking(Dispatchers.IO) {
        seed()
        // The last argument, 3, is the value that conditionsSelected = listOf(3) keeps below and
        // listOf(1) rejects.
        ajoutsRepository.saveAjouts(listOf(holo), 1, 1, 2, 3)
        val cards = cartesRepository.observeCartesBySerie(SerieEntity.default.idSerie).blockingFirst()
        // Applies the filters to the observed cards of the series and returns the ids that pass,
        // in the order they were observed.
        fun shown(filters: CardsFilters) = cards.filter { it.matchesFilters(filters) }.map { it.carte.idCarte }

        // Default filters keep both cards, whether or not they are held.
        assertEquals(listOf(1, 2), shown(CardsFilters()))
        assertEquals(listOf(1), shown(CardsFilters(raritiesSelected = listOf(3), versionsSelected = listOf(2))))
        assertEquals(listOf(1), shown(CardsFilters(conditionsSelected = listOf(3))))
        assertEquals(listOf<Int>(), shown(CardsFilters(conditionsSelected = listOf(1))))
        // No graded addition was made, so asking for graded cards keeps nothing.
        assertEquals(listOf<Int>(), shown(CardsFilters(gradedCards = true)))
    }
}
