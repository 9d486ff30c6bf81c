package com.application.pokecardex.networking

import android.os.Environment
import androidx.room.Room
import android.content.Context
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.application.pokecardex.database.AppDatabase
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DownloadScanWorkTest {
    @get:Rule val local = LocalServerRule()

    @Test
    fun scansZipIsDownloadedAndUnpacked() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val db = Room.databaseBuilder(local.context, AppDatabase::class.java, "pokecardex-database")
            .allowMainThreadQueries().build()
        db.seriesDao.insertAll(listOf(SerieEntity(10, "Série ABC", "ABC set", "abc", 3, 4, 1, 1, 0, false, SerieCategory.PRIMARY, 0L)))
        db.close()

        val request = DownloadScanWork.createWorkRequest(2, "Série ABC", 10, false)
        val executor = Executors.newSingleThreadExecutor()
        val noFactory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
        }
        val params = WorkerParameters(
            UUID.randomUUID(), request.workSpec.input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), noFactory,
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") }
        )
        // MyWorkerFactory leaves this worker to WorkManager's default construction.
        val worker = noFactory.createWorkerWithDefaultFallback(local.context, DownloadScanWork::class.java.name, params) as DownloadScanWork

        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        val folder = File(local.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ABC")
        val deadline = System.currentTimeMillis() + 10_000
        while (!File(folder, "SD").exists() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(setOf("001.png", "002.png", "SD"), folder.list()!!.toSet())
        assertTrue(File(folder, "001.png").readBytes().copyOfRange(1, 4).contentEquals("PNG".toByteArray()))
        assertTrue(!File(folder.parentFile, "tempABC.zip").exists())
    }
}
