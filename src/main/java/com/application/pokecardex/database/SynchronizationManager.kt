/*
 * Combines the clearing steps of the world and Japanese synchronization managers into one
 * Completable per action, so each Japanese step subscribes only after its world step completes
 * without error.
 */
package com.application.pokecardex.database

import android.content.Context

import io.reactivex.Completable

class SynchronizationManager (
    val worldSynchronizationManager: WorldSynchronizationManager,
    val japanSynchronizationManager: JapanSynchronizationManager,
    val context: Context,
  ) {
    fun clearAll(): Completable =
        worldSynchronizationManager.clearCollection()
            .andThen(japanSynchronizationManager.clearAllData())

    fun clearAjouts(): Completable =
        worldSynchronizationManager.clearAjouts()
            .andThen(japanSynchronizationManager.clearAjouts())
}
