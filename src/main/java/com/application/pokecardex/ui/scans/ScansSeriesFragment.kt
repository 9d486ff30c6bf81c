/*
 * Shows the series of one bloc as a list whose rows start or delete scan downloads, and follows
 * the progress of those downloads. A single Rx chain in onViewCreated loads the bloc's series from
 * the database and builds the adapter, then loads the bloc to show its name, then asks the API for
 * scan sizes, which fill the rows and enable the two download-all buttons. Progress comes back as
 * local broadcasts with action "message_progress", handled by a receiver that is registered in
 * onCreate and unregistered in onDetach. A failure at any step is swallowed, so the buttons keep
 * their disabled "unavailable" state.
 */
package com.application.pokecardex.ui.scans

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingFragment
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.repository.BlocsRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.databinding.ScansSeriesBinding
import com.application.pokecardex.networking.DownloadInfo
import com.application.pokecardex.networking.response.ScansResponse
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import es.dmoral.toasty.Toasty

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ScansSeriesFragment : ViewBindingFragment<ScansSeriesBinding>(), DownloadScanListener {

    @Inject
    lateinit var seriesRepository: SeriesRepository

    @Inject
    lateinit var blocsRepository: BlocsRepository

    /**
     * Falls back to 0 when the fragment has no arguments.
     */
    private var blocId: Int = 0
    /**
     * Kept so the download-all buttons can iterate every loaded series; cleared and refilled on
     * each load, so a repeated load does not duplicate entries.
     */
    private  val seriesList: MutableList<SerieEntity> = ArrayList()

    private var adapter: ScansSerieListAdapter? = null
    private var localBroadcastManager: LocalBroadcastManager? = null

    /**
     * Any progress value other than 100, -1 or -2 is ignored, so the row keeps its loading state.
     */
    private val progressReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "message_progress") {
                val infos = intent.getSerializableExtra("DownloadInfo") as DownloadInfo
                // 100 and -1 end the download; -2 means external storage is unavailable
                if (infos.progress == 100 || infos.progress == -1) {
                    adapter?.stopLoading(infos.serieId)
                } else if (infos.progress == -2) {
                    activity?.applicationContext?.let {
                        Toasty.warning(it, getString(R.string.external_storage_unavailable), Toast.LENGTH_SHORT, true).show()
                    }
                    adapter?.stopLoading(infos.serieId)
                }
            }
        }
    }

    companion object {
        /**
         * The bloc id is stored under the key that onCreate reads back with getInt.
         */
        fun newInstance(idBloc: Int) : ScansSeriesFragment {
            return ScansSeriesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("ARGS_ID_BLOC", idBloc)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        blocId = arguments?.getInt("ARGS_ID_BLOC") ?: 0
        (activity?.application as AnalyticsApplication).appComponent.inject(this)
        // Registered here and removed in onDetach; if there is no activity yet, the manager stays
        // null and no receiver is registered.
        registerProgressReceiver()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ScansSeriesBinding
        get() = ScansSeriesBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each observeOn switch keeps database and network work on the io scheduler and the UI
        // callbacks on the main thread. The flatMap ignores the series list and fetches the bloc
        // by the same blocId. flatMapObservable turns the Single into an Observable, so
        // onScansLoaded runs once per emitted response.
        disposables.add(seriesRepository.getSerieByCode(blocId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { series: List<SerieEntity> -> this.onSeriesLoaded(series) }
            .observeOn(Schedulers.io())
            .flatMap { blocsRepository.getBlocById(blocId) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { blocEntity: BlocEntity ->  this.showBlocName(blocEntity)  }
            .observeOn(Schedulers.io())
            .flatMapObservable { bloc: BlocEntity -> serviceAPI.getScansSizes(bloc.id) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { scansResponse: ScansResponse -> this.onScansLoaded(scansResponse) },
                onError = { error: Throwable -> this.ignoreError(error) }))

        // Clearing the transformation method stops the button from changing the case of its text.
        getBinding()?.telechargerHD?.transformationMethod = null
        getBinding()?.telechargerSD?.transformationMethod = null

        // These labels stay until onScansLoaded replaces them with the totals, which never happens
        // if the chain fails.
        getBinding()?.telechargerHD?.text = getString(R.string.indisponible)
        getBinding()?.telechargerSD?.text = getString(R.string.indisponible)
        
        getBinding()?.telechargerHD?.isEnabled = false
        getBinding()?.telechargerSD?.isEnabled = false
    }

    private fun onSeriesLoaded(series: List<SerieEntity>) {
        seriesList.clear()
        seriesList.addAll(series)
        val hostActivity = requireActivity()
        // The adapter is given the incoming list, not the fragment's own copy.
        adapter = ScansSerieListAdapter(series, this, hostActivity)
        getBinding()?.listeSeries?.layoutManager = LinearLayoutManager(activity)
        getBinding()?.listeSeries?.adapter = adapter
    }

    private fun showBlocName(bloc: BlocEntity) {
        // Results can arrive after the fragment is detached, where requireContext would throw.
        if (isAdded)
            getBinding()?.nomBloc?.text = if (Utils.isFrenchLocale(requireContext())) bloc.nomFR else bloc.nomUS
    }

    private fun onScansLoaded(response: ScansResponse) {
        if (isAdded) {
            adapter?.setScansSizes(response.data)
            showTotalHd(response.totalHD)
            showTotalSd(response.totalSD)
        }
    }

    /**
     * Ends the chain quietly, leaving whatever the earlier steps already showed on screen.
     */
    private fun ignoreError(error: Throwable) {}

    override fun downloadSerie(serie: SerieEntity, typeHd: Int) {
        // Runs the listener's own downloadSerie first, then marks the row as loading until a
        // broadcast stops it.
        super.downloadSerie(serie, typeHd)
        adapter?.startLoading(serie.idSerie)
    }

    override fun onDownloadHd(serie: SerieEntity) {
        // Type 1 is HD and type 2 is SD, matching the HD and SD download-all buttons.
        downloadSerie(serie, 1)
    }

    override fun onDeleteScans(serie: SerieEntity) {
        // Scans are deleted only when the positive button is pressed; the row is then refreshed to
        // reflect the deletion.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.deletes_box_message)
            .setTitle(getString(R.string.deletes_box_title))
            .setPositiveButton(R.string.oui) { _, _ ->
                Utils.deleteSerieScans(context, serie.displayCode, serie.isJap)
                adapter?.notifySerieChanged(serie.idSerie)
            }
            .setNegativeButton(getString(R.string.non)) { dialogInterface: DialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    override fun onDownloadSd(serie: SerieEntity) {
        downloadSerie(serie, 2)
    }

    private fun registerProgressReceiver() {
        localBroadcastManager = activity?.let { LocalBroadcastManager.getInstance(it) }
        val filter = IntentFilter()
        filter.addAction("message_progress")
        localBroadcastManager?.registerReceiver(progressReceiver, filter)
    }

    override fun onDetach() {
        super.onDetach()
        localBroadcastManager?.unregisterReceiver(progressReceiver)
    }

    private fun showTotalHd(f: Float) {
        // A total of 12.5 is shown as "12.5 Mo".
        getBinding()?.telechargerHD?.text = "$f Mo"
        getBinding()?.telechargerHD?.isEnabled = true
        getBinding()?.telechargerHD?.setOnClickListener {
            // Starts one HD download per loaded series, and each of those rows shows its loading
            // indicator.
            for (serie in seriesList) {
                downloadSerie(serie, 1)
            }
        }
    }

    private fun showTotalSd(f: Float) {
        getBinding()?.telechargerSD?.text = "$f Mo"
        getBinding()?.telechargerSD?.isEnabled = true
        getBinding()?.telechargerSD?.setOnClickListener {
            // Same as the HD button, but each series is requested with type 2.
            for (serie in seriesList) {
                downloadSerie(serie, 2)
            }
        }
    }
}
