/*
 * Each test gets a fresh instance: both databases are opened anew through DatabaseModule's
 * factories, @Before inserts a catalogue and @After closes both databases. Writes go through the
 * repositories on IO threads, because Room's blocking calls refuse the test thread, and reads
 * block on their Rx results. The language theme stored in preferences picks the zone, world or
 * Japan, that a repository uses when no zone is given.
 */
package com.application.pokecardex.database

import android.content.Context
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.dagger.DatabaseModule
import com.application.pokecardex.dagger.DatabaseModule_ProvidesJapanRoomDatabaseFactory
import com.application.pokecardex.dagger.DatabaseModule_ProvidesRoomDatabaseFactory
import com.application.pokecardex.dagger.PreferencesModule
import com.application.pokecardex.database.entity.AffichageSerieEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.NotationEntity
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.SocieteEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import com.application.pokecardex.database.repository.AffichageSerieRepository
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SelectionRaretesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.response.CardsInList
import com.application.pokecardex.networking.response.ListModel
import com.application.pokecardex.networking.response.ListsResponse
import dagger.internal.DoubleCheck
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import javax.inject.Provider

/**
 * The collection, wishlists, curated lists, series shown and rarities counted, through the repositories built as
 * the app's component builds them, on the databases its DatabaseModule opens.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val contextProvider = Provider { context }
    private val module = DatabaseModule()
    /**
     * DoubleCheck wraps each factory; get is called once, so each test has one world and one Japan
     * database.
     */
    private val world = DoubleCheck.provider(DatabaseModule_ProvidesRoomDatabaseFactory.create(module, contextProvider)).get()
    private val japan = DoubleCheck.provider(DatabaseModule_ProvidesJapanRoomDatabaseFactory.create(module, contextProvider)).get()
    private val preferences = PreferencesModule().providePreferences(context)

    /**
     * Each helper call builds new repositories over the same databases and preferences.
     */
    private fun prefs() = PreferencesManager(context, preferences, PreferencesModule().provideDefaultPreferences(context))
    private fun ajouts() = AjoutsRepository(world.ajoutsDao, japan.ajoutsDao, prefs())
    private fun cartes() = CartesRepository(world.cartesDao, japan.cartesDao, prefs())

    // Room refuses the main thread, as the app's screens subscribe on Schedulers.io()
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().let { executor ->
        try { executor.submit(Callable { block() }).get() } finally { executor.shutdown() }
    }
    /**
     * Rx counterparts: subscribed on the io scheduler, then blocked on from the test thread.
     */
    private fun <T> Single<T>.get(): T = subscribeOn(Schedulers.io()).blockingGet()
    private fun Completable.run() = subscribeOn(Schedulers.io()).blockingAwait()

    /**
     * Card 100 of series 10, the card most tests add or grade.
     */
    private val pikachu = CarteEntity(100, 10, 1, "Pikachu", "Pikachu", "Pikachu", "1", 1, true, true, false, false, false, 1, 1, 1, null)

    @Before
    fun catalogue(): Unit = io {
        // A series of two cards: Pikachu (rarity 1) in the normal and reverse versions, Raichu (rarity 2) in the normal one
        world.blocsDao.insertAll(listOf(BlocEntity(1, "Bloc", "Block", 1)))
        world.seriesDao.insertAll(listOf(SerieEntity(10, "Série", "Set", "set", 2, 2, 1, 1, 0, false, SerieCategory.PRIMARY, 0L)))
        world.illustrateursDao.insertAll(listOf(IllustrateurEntity(1, "Arita")))
        world.cartesDao.insertCartes(listOf(pikachu, CarteEntity(101, 10, 1, "Raichu", "Raichu", "Raichu", "2", 2, true, false, false, false, false, 2, 1, 2, null)))
        world.versionsDao.insertAll(listOf(VersionEntity(1, "Normale", "Normal"), VersionEntity(2, "Reverse", "Reverse")))
        world.versionsDao.insertVersionsOfCards(listOf(VersionOfCardEntity(100, 1, false, null), VersionOfCardEntity(100, 2, false, null), VersionOfCardEntity(101, 1, false, null)))
        world.societeDao.insertAll(listOf(SocieteEntity(1, "PSA")))
        world.notationDao.insertAll(listOf(NotationEntity(5, 1, "10", 1)))
        // Fills the rarity selection that getCartesByRarity depends on;
        // rarityLeftOutIsNotCountedInTheSeries counts 36 entries after it.
        SelectionRaretesRepository(world.selectionRareteDao, japan.selectionRareteDao, prefs()).resetRaretes().blockingAwait()
    }

    @After
    fun close() {
        world.close()
        japan.close()
    }

    /**
     * Reads card 100 with its additions, grades and versions through the series query.
     */
    private fun pikachuDetailed() = cartes().getCartesInSerie(10).blockingGet().first { it.carte.idCarte == 100 }

    @Test
    fun sameCardAddedAgainRaisesItsQuantityUpTo255() {
        // 200 and then 100 copies for the same card and language: the sum, 300, is held at 255.
        io { runBlocking { ajouts().saveAjouts(listOf(pikachu), 200, 1, 1, 1) } }
        io { runBlocking { ajouts().saveAjouts(listOf(pikachu), 100, 1, 1, 1) } }
        // Another language is its own row
        io { runBlocking { ajouts().saveAjouts(listOf(pikachu), 1, 2, 1, 1) } }

        // Sorted by language, so the capped row of language 1 comes before the new row of language
        // 2; both rows are marked -1 in isSynchronized.
        val rows = ajouts().getAllAjouts().get().sortedBy { it.langueId }
        assertEquals(listOf(255, 1), rows.map { it.quantite })
        assertEquals(listOf(-1, -1), rows.map { it.isSynchronized })
    }

    @Test
    fun cardRemovedFromTheCollection() {
        io { runBlocking { ajouts().saveAjouts(listOf(pikachu), 1, 1, 1, 1) } }

        // Deleting by card id removes the card's row, and the card no longer counts as collected.
        ajouts().deleteAjout(100).run()

        assertTrue(ajouts().getAllAjouts().get().isEmpty())
        assertTrue(pikachuDetailed().hasNoAjouts())
        assertEquals(0, cartes().getCartesByCollected(true).get())
    }

    @Test
    fun gradedCardIsReadWithItsGradeAndVersion() {
        val grades = AjoutsGradesRepository(world.ajoutsGradesDao, japan.ajoutsGradesDao, prefs())
        // A grade for card 100 in version 2, the Reverse one, with notation 5, which catalogue
        // links to société 1 and grade "10".
        grades.insertGrade(AjoutGradeEntity(0, 0, 100, 2, 1, 5, "", "", -1)).run()

        val grade = pikachuDetailed().ajoutsGrades.single()
        assertEquals("PSA 10", grade.notation.societe.nomSociete + " " + grade.notation.notation.nomNotation)
        assertEquals("Reverse", grade.versionInformation?.nameVersionFr)
        assertTrue(pikachuDetailed().hasGradeOneOrMinusOne())

        // Removed by card and version, the same pair it was inserted with.
        grades.deleteGradeByIds(100, 2).run()
        assertTrue(grades.getAllGrades().get().isEmpty())
    }

    @Test
    fun seriesHiddenThenShownAgain() {
        val affichage = AffichageSerieRepository(world.affichageSerieDao, japan.affichageSerieDao, prefs())
        val series = SeriesRepository(world.seriesDao, japan.seriesDao, prefs())
        // A series with no display row is visible.
        assertTrue(series.getAllSeries().get().single().visible)

        affichage.insertAffichageSerie(AffichageSerieEntity(10, false)).run()
        assertFalse(series.getAllSeries().get().single().visible)

        // Inserting again for the same series replaces the hidden row, so the series shows again.
        affichage.insertAffichageSerie(AffichageSerieEntity(10, true)).run()
        assertTrue(series.getAllSeries().get().single().visible)
    }

    @Test
    fun rarityLeftOutIsNotCountedInTheSeries() {
        val raretes = SelectionRaretesRepository(world.selectionRareteDao, japan.selectionRareteDao, prefs())
        assertEquals(36, raretes.getAllRaretes().get().size)

        raretes.deleteRarete(2).run()
        // Card 101, the only card of rarity 2, drops out; card 100 stays once per version, normal
        // and reverse.
        assertEquals(listOf(100, 100), cartes().getCartesByRarity(10).get().map { it.idCarte.toInt() })

        raretes.insertRarete(2).run()
        // With rarity 2 back, there are two rows for card 100 and one for card 101.
        assertEquals(3, cartes().getCartesByRarity(10).get().size)
    }


    @Test
    fun curatedListsAreSavedInTheirZonesDatabase() {
        // A lambda, so every use builds a new repository over the current preferences.
        val listes = { ListesRepository(world.listesDao, japan.listesDao, prefs()) }
        fun liste(id: Long, lang: String) = ListModel(id, "Liste $id", "List $id", "", true, 1, 1, lang)
        // Each list carries its language: FR list 1 goes to the world database and JP list 2 to
        // the Japan one. Under the starting world theme, only list 1 is read.
        listes().saveListes(ListsResponse(listOf(liste(1, "FR"), liste(2, "JP")), listOf(CardsInList(100, 1, 1)))).run()

        assertEquals(listOf(1L), listes().getAllListes().get().map { it.idListe })
        preferences.edit().putString(Const.PREF_LANG_THEME, LangTheme.JAPAN.abrev).commit()
        assertEquals(listOf(2L), listes().getAllListes().get().map { it.idListe })

        // Saving again replaces the lists of both zones
        listes().saveListes(ListsResponse(listOf(liste(3, "JP")), listOf())).run()
        // Still under the Japan theme: list 2 is gone and only list 3 is read.
        assertEquals(listOf(3L), listes().getAllListes().get().map { it.idListe })
    }

    @Test
    fun collectionIsThereWhenTheDatabaseIsOpenedAgain() {
        io { runBlocking { ajouts().saveAjouts(listOf(pikachu), 1, 1, 1, 1) } }
        // Closing lets the file be opened again by a second database object.
        world.close()

        // Opening an existing file checks its version and identity hash against AppDatabase_Impl's
        val reopened = module.providesRoomDatabase(context)
        try {
            // The row written before closing is read back from the file.
            assertEquals(1, reopened.ajoutsDao.getAll().get().size)
        } finally {
            reopened.close()
        }
    }
    @Test
    fun worldAndJapanCollectionsAreKeptApart() {
        // Under the Japan theme, saveAjouts writes to the Japan database.
        preferences.edit().putString(Const.PREF_LANG_THEME, LangTheme.JAPAN.abrev).commit()
        io { runBlocking { ajouts().saveAjouts(listOf(pikachu), 1, 1, 1, 1) } }

        assertEquals(1, ajouts().getAllAjouts().get().size)
        // A zone given explicitly overrides the theme: the world zone holds nothing.
        assertTrue(ajouts().getAllAjouts(LangTheme.WORLD).get().isEmpty())
        preferences.edit().putString(Const.PREF_LANG_THEME, LangTheme.WORLD.abrev).commit()
        // Back on the world theme, reads without a zone see the empty world database, while the
        // Japan one still holds the row.
        assertTrue(ajouts().getAllAjouts().get().isEmpty())
        assertEquals(1, ajouts().getAllAjouts(LangTheme.JAPAN).get().size)
        // The Japan database is a file of its own in the app's database folder.
        assertTrue(context.getDatabasePath("pokecardex-database-japan").exists())
    }
}
