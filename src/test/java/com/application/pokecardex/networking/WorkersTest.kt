/*
 * Runs the app's background workers against an in-memory Room database and the rule's server API,
 * then checks both the local tables and what the server sends back. Before each test, setUp builds
 * a fresh database and a MyWorkerFactory over repositories on it. worker() turns a worker class
 * and its input Data into a worker through that factory. Each test then calls createWork or doWork
 * itself and blocks on the result instead of enqueueing the work. query reads rows back as
 * strings, so the assertions do not depend on the entity classes. The scans test instead writes
 * its series to a file database under a fixed name and closes it before the worker runs.
 */
package com.application.pokecardex.networking

import android.content.Context
import android.os.Environment
import androidx.room.Room
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.RxWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.application.pokecardex.database.AppDatabase
import com.application.pokecardex.database.WorldSynchronizationManager_Factory
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.CardsInWishlistEntity
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.entity.WishedCardEntity
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.WishListRepository
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    /**
     * The rule supplies the context, the preferences, the server API and connect, which setUp and
     * every test share.
     */
    @get:Rule val local = LocalServerRule()
    private lateinit var db: AppDatabase
    private lateinit var factory: MyWorkerFactory

    @Before
    fun setUp() {
        // allowMainThreadQueries lets the DAO calls and query() run on the test thread; the
        // database lives only in memory and goes when tearDown closes it, so each test starts with
        // empty tables.
        db = Room.inMemoryDatabaseBuilder(local.context, AppDatabase::class.java).allowMainThreadQueries().build()
        val prefs = local.preferencesManager()
        // Each repository's two DAO slots, which Fixture fills with a world DAO and a Japan DAO,
        // both get this one database's DAO here.
        factory = MyWorkerFactory(
            WishListRepository(db.wishListDao, db.wishListDao, prefs),
            AjoutsRepository(db.ajoutsDao, db.ajoutsDao, prefs),
            AjoutsGradesRepository(db.ajoutsGradesDao, db.ajoutsGradesDao, prefs),
            local.serviceAPI,
            local.preferences()
        )
    }

    @After
    fun tearDown() = db.close()

    /** Builds the worker as WorkManager does: the app's factory, else the worker's own constructor. */
    private fun worker(workerClass: Class<*>, input: Data): ListenableWorker {
        // The same single-thread executor backs both the worker's background executor and its task
        // executor.
        val executor = Executors.newSingleThreadExecutor()
        // Both updaters throw through error, so a worker that reports progress or asks for the
        // foreground fails the test instead of passing silently.
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.Default,
            WorkManagerTaskExecutor(executor), factory,
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") }
        )
        // WorkerFactory.createWorkerWithDefaultFallback asks the factory first and, when it
        // returns null for the class name, builds the worker by reflection; the !! fails the test
        // if neither gives one.
        return factory.createWorkerWithDefaultFallback(local.context, workerClass.name, params)!!
    }

    /**
     * Each row becomes its columns' getString values in order, so integers come back as text ("1")
     * and SQL NULL as null. generateSequence stops at the first null, which is when the cursor has
     * no next row, and use closes the cursor.
     */
    private fun query(sql: String): List<List<String?>> =
        db.openHelper.readableDatabase.query(sql).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList()
        }

    @Test
    fun autoSynchronisationUploadsPendingCardsAndMarksThemSynchronised() {
        // The returned user id is the one getWorldCollection needs below.
        val userId = local.connect()
        // Both pending rows end with -1, and the checks below expect isSynchronized to read 1 once
        // the worker has run.
        db.ajoutsDao.insertAll(listOf(AjoutEntity(0, 100, 1, 1, 1, 2, -1)))
        db.ajoutsGradesDao.insertAll(listOf(AjoutGradeEntity(0, -1, 101, 2, 1, 3, "OC", "", -1)))

        // The worker reads its language from EXTRA_LANG, and createWork is reached through the
        // cast to RxWorker.
        val work = worker(SyncAutoWorker::class.java, Data.Builder().putString("EXTRA_LANG", "WORLD").build())
        // blockingGet waits for the Single on whatever scheduler the worker uses, so success means
        // the whole upload has finished.
        assertEquals(ListenableWorker.Result.success(), (work as RxWorker).createWork().blockingGet())

        assertEquals(listOf(listOf("1")), query("SELECT isSynchronized FROM ajouts"))
        // The graded card is given the server id 1 and is flagged synchronised in the same pass.
        assertEquals(listOf(listOf("1", "1")), query("SELECT idServer, isSynchronized FROM ajouts_grades"))
        val onServer = local.serviceAPI.getWorldCollection(emptyList<Any>(), emptyList<Any>(), false, userId).blockingGet()
        // The single local row comes back from the server as two identical five-number entries.
        assertEquals(listOf(listOf(100, 1, 1, 1, 1), listOf(100, 1, 1, 1, 1)), onServer.ajouts)
        assertEquals(listOf(1 to 101), onServer.ajoutsGrades.map { it.idServer to it.cardId })
    }

    @Test
    fun savedWishlistsAreReadBack() {
        local.connect()
        // Wishlist 2 holds wished card 7 through the link row, and all three rows must reach the
        // server.
        db.wishListDao.insertWishlists(listOf(WishListEntity(2, "À trouver", 3)))
        db.wishListDao.insertWishedCards(listOf(WishedCardEntity(7, 101, 1, 1)))
        db.wishListDao.insertCardsInWishlist(listOf(CardsInWishlistEntity(7, 2)))

        // EXTRA_FORCE_SAVE is set to true beside the language.
        val input = Data.Builder().putString("EXTRA_LANG", "WORLD").putBoolean("EXTRA_FORCE_SAVE", true).build()
        assertEquals(ListenableWorker.Result.success(), (worker(SaveWishlistsWorker::class.java, input) as RxWorker).createWork().blockingGet())

        // With the local tables cleared, the rows checked below can only come from the server's
        // copy, read back through syncWishlist.
        db.wishListDao.deleteNonDefaultWishlists()
        db.wishListDao.deleteAllWishedCards()
        db.wishListDao.deleteAllCardsInWishlist()
        // The generated Dagger factory builds the synchronisation manager on the same database and
        // DAOs the worker used.
        val world = WorldSynchronizationManager_Factory.newInstance(
            db.cartesDao, db.seriesDao, db.affichageSerieDao, db.blocsDao, db.ajoutsDao, db.ajoutsGradesDao,
            db.versionsDao, db.societeDao, db.notationDao, db.wishListDao, db.illustrateursDao, db, local.context
        )
        // getWishlist(false) fetches what the worker saved, and syncWishlist writes it into the
        // emptied tables; blockingAwait waits for that write.
        world.syncWishlist(local.serviceAPI.getWishlist(false).blockingGet()).blockingAwait()

        assertEquals(listOf(listOf("2", "À trouver", "3")), query("SELECT idWishlist, name, icon FROM wishlist"))
        assertEquals(listOf(listOf("7", "101", "1", "1")), query("SELECT * FROM wished_card"))
        assertEquals(listOf(listOf("7", "2")), query("SELECT idWishLocal, idWishlist FROM cards_in_wishlist"))
        // With true, the server reports no wishlists at all.
        assertEquals(0, local.serviceAPI.getWishlist(true).blockingGet().wishLists.size)
    }

    @Test
    fun scansZipIsDownloadedAndUnpacked() {
        // The external storage is marked mounted before the worker looks for its pictures folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // This database is a file under the app's database name, unlike setUp's in-memory one; it
        // holds series 10, the one the request names, and is closed before the worker runs.
        val fileDb = Room.databaseBuilder(local.context, AppDatabase::class.java, "pokecardex-database")
            .allowMainThreadQueries().build()
        fileDb.seriesDao.insertAll(listOf(SerieEntity(10, "Série ABC", "ABC set", "abc", 3, 4, 1, 1, 0, false, SerieCategory.PRIMARY, 0L)))
        fileDb.close()

        // createWorkRequest builds the request whose input Data the worker reads; the worker is
        // then run directly through doWork on this thread.
        val request = DownloadScanWork.createWorkRequest(2, "Série ABC", 10, false)
        val work = worker(DownloadScanWork::class.java, request.workSpec.input) as DownloadScanWork
        assertEquals(ListenableWorker.Result.success(), work.doWork())

        // The work reports success once the scans are unpacked.
        val folder = File(local.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ABC")
        // The unpacked folder holds two pictures and an SD entry, and nothing else.
        assertEquals(setOf("001.png", "002.png", "SD"), folder.list()!!.toSet())
        // A PNG file's signature has "PNG" in bytes 1 to 3, after its first byte, so this checks
        // that a real image was written.
        assertTrue(File(folder, "001.png").readBytes().copyOfRange(1, 4).contentEquals("PNG".toByteArray()))
        // The temporary zip beside the folder is gone once its contents are unpacked.
        assertTrue(!File(folder.parentFile, "tempABC.zip").exists())
    }
}
