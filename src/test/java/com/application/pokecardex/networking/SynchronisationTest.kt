/*
 * Runs world synchronisation end to end against the local server. The tests fill an in-memory
 * database from a downloaded collection, send graded cards and check they are not duplicated, and
 * bring an account's cards back after signing in. The last test checks that changes sent by the
 * automatic worker are what the server hands back later. Each test first signs in through
 * LocalServerRule, and every database opened is closed afterwards.
 */
package com.application.pokecardex.networking

import androidx.room.Room
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.dagger.DaggerAppComponent
import com.application.pokecardex.database.AppDatabase
import com.application.pokecardex.database.WorldSynchronizationManager
import com.application.pokecardex.database.WorldSynchronizationManager_Factory
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.ui.AppRun
import com.application.pokecardex.ui.others.SynchronizationActivity
import com.application.pokecardex.util.AnalyticsApplication
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SynchronisationTest {
    @get:Rule val local = LocalServerRule()
    private lateinit var db: AppDatabase
    private lateinit var world: WorldSynchronizationManager

    @Before
    fun setUp() {
        // An in-memory database starts empty for each test; main-thread queries are allowed so the
        // query helper can read it directly.
        db = Room.inMemoryDatabaseBuilder(local.context, AppDatabase::class.java).allowMainThreadQueries().build()
        world = WorldSynchronizationManager_Factory.newInstance(
            db.cartesDao, db.seriesDao, db.affichageSerieDao, db.blocsDao, db.ajoutsDao, db.ajoutsGradesDao,
            db.versionsDao, db.societeDao, db.notationDao, db.wishListDao, db.illustrateursDao, db, local.context
        )
    }

    @After
    fun tearDown() = db.close()

    /**
     * Reads every row as a list of column strings until the cursor runs out; use closes the cursor
     * even if a read fails.
     */
    private fun query(sql: String): List<List<String?>> =
        db.openHelper.readableDatabase.query(sql).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList()
        }

    @Test
    fun fullSynchronisationFillsTheWorldDatabase() {
        val userId = local.connect()
        val api = local.serviceAPI
        // Two empty lists mean there is nothing local to send, so the answer is just the account's
        // collection.
        val collection = api.getWorldCollection(emptyList<Any>(), emptyList<Any>(), false, userId).blockingGet()
        assertNull(collection.error)

        world.syncCollection(collection, api.getGradation().blockingGet(), api.getIllustrateurs(false).blockingGet())
            .blockingAwait()

        // These counts and values are the local server's data as they are stored after
        // synchronisation.
        assertEquals(listOf(listOf("2")), query("SELECT COUNT(*) FROM blocs"))
        assertEquals(listOf(listOf("3")), query("SELECT COUNT(*) FROM series"))
        assertEquals(listOf(listOf("12")), query("SELECT COUNT(*) FROM cartes"))
        assertEquals(
            listOf(listOf("Série ABC", "ABC".lowercase(), "4", "3", "1")),
            query("SELECT nomSerieFR, nomCourt, nbCartes, total, idBloc FROM series WHERE idSerie = 10")
        )
        assertEquals(
            listOf(listOf("Évoli", "Evoli", "2", "2", "1", "2")),
            query("SELECT nomCarteFR, nomCarteFRWithoutAccents, numero, rarete, idGroupe IS NULL, idIllustrateur FROM cartes WHERE idCarte = 101")
        )
        assertEquals(listOf(listOf("2")), query("SELECT COUNT(*) FROM societe"))
        assertEquals(listOf(listOf("Reverse")), query("SELECT nameVersionUs FROM versions WHERE idVersion = 2"))
    }

    /** A new synchronisation of a connected, synchronized user sends the graded cards and keeps each one once. */
    @Test
    fun aNewSynchronisationKeepsEachGradedCardOnce() {
        val userId = local.connect()
        // Marking the user as already synchronized makes this a new synchronisation rather than a
        // first one.
        local.preferences().edit().putBoolean(Const.PREF_SYNCHRONIZED, true).commit()
        db.ajoutsGradesDao.insertAll(listOf(AjoutGradeEntity(0, -1, 101, 2, 1, 3, "OC", "", -1)))
        val api = local.serviceAPI
        // The local graded card, in the form the server expects, is sent with the request and also
        // comes back in the answer.
        val sent = db.ajoutsGradesDao.getAll().blockingGet().map { it.toSynchroItem() }
        val collection = api.getWorldCollection(emptyList<Any>(), sent, false, userId).blockingGet()

        world.syncCollection(collection, api.getGradation().blockingGet(), api.getIllustrateurs(false).blockingGet())
            .blockingAwait()

        // Only one row remains for card 101, though the card was stored locally and then returned
        // by the server.
        assertEquals(listOf(listOf("101")), query("SELECT cardId FROM ajouts_grades"))
    }

    /** After logging in as LoginActivity does, the synchronisation it starts brings the account's cards back. */
    @Test
    fun signedInUsersCardsAreBackAfterTheSynchronisation() {
        val userId = local.connect()
        // Puts one addition on the server for the account before any synchronisation starts.
        local.serviceAPI.synchroAuto(listOf(listOf(100, 1, 2, 1, 1)), emptyList<Any>(), LangTheme.WORLD).blockingFirst()
        ShadowLooper.idleMainLooper() // the rule's base_url rebuilds the app's component
        val app = local.context as AnalyticsApplication
        val intent = SynchronizationActivity.createIntent(app, false, false, userId, true)
        val activity = Robolectric.buildActivity(SynchronizationActivity::class.java, intent).setup().get()
        // Polls for up to 200 turns of 50 ms, about ten seconds, running main-looper tasks until
        // the activity finishes.
        repeat(200) { if (!activity.isFinishing) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        assertTrue(activity.isFinishing)

        val appDb = (app.appComponent as DaggerAppComponent.AppComponentImpl).appDatabase.get()
        // Room refuses queries on the main thread for this database, so the read runs on the io
        // scheduler.
        val ajouts = appDb.ajoutsDao.getAll().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf(listOf(100, 1, 1, 1, 2)), ajouts.map { listOf(it.cardId, it.versionId, it.etatId, it.langueId, it.quantite) })
    }

    /**
     * Two cards added, then one more copy of the first (the details' +) and the second removed (the selection's
     * removal), each time sent by the automatic synchronisation: a new log in brings the collection down as last sent.
     */
    @Test
    fun aChangedCountAndARemovalAreWhatANewLogInBringsDown() {
        val run = AppRun(local).start()
        val workManager = WorkManager.getInstance(local.context)
        // Enqueues one automatic synchronisation for the world zone and waits until the worker is
        // in a finished state.
        fun send() {
            val work = OneTimeWorkRequestBuilder<SyncAutoWorker>().setInputData(workDataOf("EXTRA_LANG" to "WORLD")).build()
            workManager.enqueue(work)
            run.waitFor { workManager.getWorkInfoById(work.id).get()!!.state.isFinished }
        }
        val ajouts = (run.main.application as AnalyticsApplication).ajoutsRepository
        fun held() = ajouts.getAllAjouts().subscribeOn(Schedulers.io()).blockingGet()
        runBlocking(Dispatchers.IO) { run.main.ajoutsManager.addCards(listOf(100, 101), listOf(1), 1, 1) }
        send()
        // Adds one more copy of card 100 through the view model, so its quantity goes from 1 to 2.
        run.main.mainViewModel.addAjout(held().first { it.cardId == 100 })
        runBlocking(Dispatchers.IO) { run.main.ajoutsManager.removeCards(listOf(101), listOf(1)) }
        // The addition and the removal finish asynchronously, so the test waits until the local
        // quantities read 2 for card 100 and 0 for card 101 before sending.
        run.waitFor { held().associate { it.cardId to it.quantite } == mapOf(100 to 2, 101 to 0) }
        send()

        val userId = local.preferences().getInt(Const.PREF_USER_ID, 0)
        val collection = local.serviceAPI.getWorldCollection(emptyList<Any>(), emptyList<Any>(), false, userId).blockingGet()
        // Card 101 is gone and card 100 comes back as two rows that are the same, as the server
        // now holds it.
        assertEquals(listOf(listOf(100, 1, 1, 1, 1), listOf(100, 1, 1, 1, 1)), collection.ajouts)
    }
}

