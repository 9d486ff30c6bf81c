/*
 * A WorkManager factory that builds the wishlist-saving and auto-sync workers with the
 * repositories, API service and preferences passed to its constructor, which WorkManager's default
 * reflection-based creation cannot supply. The worker class name WorkManager passes in picks which
 * constructor runs. Any other name yields null, and WorkManager then falls back to its default
 * creation; DownloadScanWork, whose constructor takes only a context and parameters, is created
 * that way.
 */
package com.application.pokecardex.networking

import android.content.Context
import android.content.SharedPreferences
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.WishListRepository

class MyWorkerFactory(
        private val wishListRepository: WishListRepository,
        private val ajoutsRepository: AjoutsRepository,
        private val ajoutsGradesRepository: AjoutsGradesRepository,
        private val serviceAPI: ServiceAPI,
        private val prefs: SharedPreferences
) : WorkerFactory() {

    override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Names are compared with the fully qualified class names, so renaming or moving a worker
        // class changes the string matched here.
        return when (workerClassName) {
            SaveWishlistsWorker::class.java.name -> {
                SaveWishlistsWorker(
                        appContext,
                        workerParameters,
                        wishListRepository,
                        serviceAPI,
                        prefs
                )
            }
            SyncAutoWorker::class.java.name -> {
                SyncAutoWorker(
                        appContext,
                        workerParameters,
                        ajoutsRepository,
                        ajoutsGradesRepository,
                        serviceAPI,
                        prefs
                )
            }

            else -> null
        }
    }
}
