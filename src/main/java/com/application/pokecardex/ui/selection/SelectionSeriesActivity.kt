/*
 * Lists every series grouped under its bloc so the user can choose which series are displayed.
 * onCreate zips all series and all blocs on an io thread into BlocSelectionViewData entries, with
 * promo series moved to the end of each bloc. On the main thread, showBlocs then installs a
 * BlocSelectionListAdapter. Each checkbox change the user makes comes back through
 * onCheckboxChange, which stores the series id with its new state. onResume reports a screen view
 * to the analytics tracker.
 */
package com.application.pokecardex.ui.selection

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.database.dao.SerieEntityAffichage
import com.application.pokecardex.database.entity.AffichageSerieEntity
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.repository.AffichageSerieRepository
import com.application.pokecardex.database.repository.BlocsRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.databinding.SelectFragmentLayoutBinding
import com.application.pokecardex.ui.series.adapter.BlocSelectionViewData
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.gms.analytics.HitBuilders
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SelectionSeriesActivity : ViewBindingActivity<SelectFragmentLayoutBinding>() {

    override val bindingInflater: (LayoutInflater) -> SelectFragmentLayoutBinding = SelectFragmentLayoutBinding::inflate

    @Inject
    lateinit var affichageSerieRepository: AffichageSerieRepository

    @Inject
    lateinit var seriesRepository: SeriesRepository

    @Inject
    lateinit var blocsRepository: BlocsRepository

    /**
     * Assigned only in showBlocs, after the data has loaded, so reading it any earlier throws.
     */
    private lateinit var blocAdapter: BlocSelectionListAdapter

    public override fun onCreate(savedInstanceState: Bundle?) {
        (application as AnalyticsApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.selectionToolbar)

        enableBackNavigation()
        getSupportActionBar()?.setTitle(getString(R.string.select_series))

        compositeDisposable.add(Singles.zip(
                seriesRepository.getAllSeries(),
                blocsRepository.getAllBlocs(),
            ) { series, blocs ->
                val result = mutableListOf<BlocSelectionViewData>()
                // Each bloc gets an empty list first, so a bloc with no series still appears,
                // while a series whose idBloc matches no bloc is dropped by the safe call.
                val serieByBlocId = mutableMapOf<Int, MutableList<SerieEntityAffichage>>()
                blocs.forEach { serieByBlocId[it.id] = mutableListOf() }
                series.forEach { serieByBlocId[it.idBloc]?.add(it) }

                // mutableMapOf keeps insertion order, so blocs come out in the order getAllBlocs
                // returned them.
                for ((blocId, series) in serieByBlocId) {
                    // Put promo series last
                    val sortedSeries = mutableListOf<SerieEntityAffichage>()
                    val promoSeries = mutableListOf<SerieEntityAffichage>()
                    series.forEach {
                        // For example, series [A (promo), B, C] become [B, C, A], and each group
                        // keeps its original order.
                        if (it.category == SerieCategory.PROMO) {
                            promoSeries.add(it)
                        } else {
                            sortedSeries.add(it)
                        }
                    }

                    sortedSeries.addAll(promoSeries)
                    // The key always came from blocs, so find succeeds; it still scans the whole
                    // bloc list once for each bloc.
                    blocs.find { it.id == blocId }?.let {
                        // Every bloc is built with isVisible set to true, so all series lists
                        // start expanded.
                        result.add(BlocSelectionViewData(it, sortedSeries, true))
                    }
                }

                result
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { it -> showBlocs(this, it) }, onError = {}))
    }

    private fun showBlocs(activity: SelectionSeriesActivity, blocs: List<BlocSelectionViewData>) {
        val checkboxSeriesListener: (SerieEntityAffichage, Boolean) -> Unit = { serie, isVisible -> activity.onCheckboxChange(serie, isVisible) }
        blocAdapter = BlocSelectionListAdapter(blocs, checkboxSeriesListener)
        activity.binding.selectionListSeries.layoutManager = LinearLayoutManager(activity)
        activity.binding.selectionListSeries.setHasFixedSize(true)
        activity.binding.selectionListSeries.adapter = activity.blocAdapter
    }

    private fun onCheckboxChange(affichage: SerieEntityAffichage, isChecked: Boolean) {
        // Writes one AffichageSerieEntity per change, holding the series id and the new checked
        // state.
        compositeDisposable.add(affichageSerieRepository.insertAffichageSerie(AffichageSerieEntity(affichage.idSerie, isChecked))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {}))
    }

    public override fun onResume() {
        super.onResume()
        // The screen name is the class's fully qualified name.
        tracker.setScreenName(SelectionSeriesActivity::class.java.getName())
        tracker.send(HitBuilders.ScreenViewBuilder().build())
    }

}
