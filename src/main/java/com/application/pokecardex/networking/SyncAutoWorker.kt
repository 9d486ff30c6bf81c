/*
 * Runs as a WorkManager RxWorker for the zone named in its input. It reads the zone's pending
 * additions and graded additions together and sends them in one request. Only after a reply
 * without error does it write them back as synchronised, additions first. On a server error
 * nothing is written, so the same rows go again on the next run.
 */
package com.application.pokecardex.networking

import android.content.Context
import android.content.SharedPreferences
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import io.reactivex.Single

/**
 * Periodically uploads the collection changes of one zone that the server has not received yet
 * (isSynchronized other than 1), then marks them synchronised; graded cards without a server id
 * take the ids the server returns, in order.
 */
class SyncAutoWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val ajoutsRepository: AjoutsRepository,
    private val ajoutsGradesRepository: AjoutsGradesRepository,
    private val serviceAPI: ServiceAPI,
    private val prefs: SharedPreferences
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        // Missing input means WORLD; a name that is not a LangTheme constant makes valueOf throw.
        val langTheme = LangTheme.valueOf(inputData.getString("EXTRA_LANG") ?: "WORLD")

        // A stored user id of -1 ends the work as a success without uploading.
        if (prefs.getInt(Const.PREF_USER_ID, 0) == -1) {
            return Single.just(Result.success())
        }

        // isSynchronized != 1 takes both rows never sent (-1) and rows changed since (0).
        return Single.zip(
            ajoutsRepository.getAllAjouts(langTheme).map { list -> list.filter { it.isSynchronized != 1 } },
            ajoutsGradesRepository.getAllGrades(langTheme).map { list -> list.filter { it.isSynchronized != 1 } }
        ) { ajouts, grades -> ajouts to grades }
            .flatMap { (ajouts, grades) ->
                if (ajouts.isEmpty() && grades.isEmpty()) {
                    // Nothing pending: success without a request.
                    Single.just(Result.success())
                } else {
                    // Only the first reply is used; an Observable that completes empty makes
                    // firstOrError fail the Single.
                    serviceAPI.synchroAuto(ajouts.map { it.toSynchroItem() }, grades.map { it.toSynchroItem() }, langTheme)
                        .firstOrError()
                        .flatMap { response ->
                            if (response.error != null) {
                                Single.just(Result.failure())
                            } else {
                                // Server ids are handed out in order to grades still at -1: grades
                                // with idServer 5, -1, -1 and ids [40, 41] become 5, 40, 41. A
                                // grade left over when the ids run out keeps -1.
                                val idsServer = response.idsServer.iterator()
                                val syncedGrades = grades.map { grade ->
                                    val idServer = if (grade.idServer == -1 && idsServer.hasNext()) idsServer.next() else grade.idServer
                                    grade.copy(idServer = idServer, isSynchronized = 1)
                                }
                                ajoutsRepository.updateAfterSynchro(ajouts.map { it.copy(isSynchronized = 1) }, langTheme)
                                    .andThen(ajoutsGradesRepository.updateAfterSynchro(syncedGrades, langTheme))
                                    .andThen(Single.just(Result.success()))
                            }
                        }
                }
            }
    }
}
