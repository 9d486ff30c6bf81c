/*
 * Shared base for fragments. It holds repositories, managers, preferences and subjects that must
 * be assigned from outside, plus an analytics tracker taken from the application in onCreate and a
 * CompositeDisposable released in onDestroy. enqueueDownload schedules a scan download through
 * WorkManager and reports it to analytics.
 */
package com.application.pokecardex.base

import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.work.WorkManager
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.AppRaterManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.DownloadScanWork
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

abstract class BaseFragment : Fragment() {
    /**
     * Each lateinit field must be assigned before its first read; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ajoutsRepository: AjoutsRepository

    lateinit var ajoutsGradesRepository: AjoutsGradesRepository

    lateinit var serviceAPI: ServiceAPI

    lateinit var ajoutsManager: AjoutsManager

    lateinit var sharedPreferences: SharedPreferences

    lateinit var settingsPreferences: SharedPreferences

    lateinit var preferencesManager: PreferencesManager

    lateinit var stateSubject : BehaviorSubject<*>
    lateinit var selectionSubject : BehaviorSubject<*>
    lateinit var loadingSubject : BehaviorSubject<*>

    lateinit var appRaterManager: AppRaterManager

    var tracker: Tracker? = null

    val disposables = CompositeDisposable()

    /**
     * The last argument is true only when the preferences manager reports LangTheme.JAPAN.
     * requireContext throws if the fragment is not attached. The event label joins nomSerieFR and
     * the quality with a colon, so a quality of 2 ends in ":2".
     */
    open fun enqueueDownload(serie: SerieEntity, selectedQuality: Int) {
        val workRequest = DownloadScanWork.createWorkRequest(
            selectedQuality,
            serie.displayCode,
            serie.idSerie,
            preferencesManager.getLangTheme() == LangTheme.JAPAN
        )
        WorkManager.getInstance(requireContext()).enqueue(workRequest)
        tracker?.send(
            HitBuilders.EventBuilder()
                .setCategory("UX")
                .setAction("download")
                .setLabel(serie.nomSerieFR + ":" + selectedQuality)
                .build()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment has no activity or its application is not an
        // AnalyticsApplication.
        val application = activity?.application as AnalyticsApplication
        tracker = application.getTracker()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once disposed, the composite immediately disposes anything added to it later instead of
        // keeping it.
        disposables.dispose()
    }
}
