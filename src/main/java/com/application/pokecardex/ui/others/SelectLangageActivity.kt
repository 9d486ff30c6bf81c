/*
 * Lets the user pick between two zones, each backed by its own SeriesDao. onCreate injects the
 * fields, then runs the same series query against both DAOs at once. Each zone's card is filled
 * with the series count and the first series of the sorted result. Tapping a card stores the zone
 * and restarts the app on MainActivity.
 */
package com.application.pokecardex.ui.others

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.application.pokecardex.R
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.database.dao.SeriesDao
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.databinding.SelectionLangueLayoutBinding
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Choice of the zone, World or Japan (each has its own database): each card shows how many series
 * its database holds and the latest one. Picking one stores the zone and opens the app on it.
 */
class SelectLangageActivity : ViewBindingActivity<SelectionLangueLayoutBinding>() {

    override val bindingInflater: (LayoutInflater) -> SelectionLangueLayoutBinding = SelectionLangueLayoutBinding::inflate

    @Inject
    lateinit var seriesDao: SeriesDao

    @Inject
    lateinit var japanSeriesDao: SeriesDao

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * Injection runs before super.onCreate so every lateinit field is set before anything reads
     * it. Reading one earlier throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as AnalyticsApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Both queries run concurrently, and each callback writes only the views passed to it, so
        // one zone never overwrites the other.
        showZone(seriesDao, binding.worldSeries, binding.lastWorldSerieName, binding.lastWorldSerieLogo)
        showZone(japanSeriesDao, binding.japanSeries, binding.lastJapanSerieName, binding.lastJapanSerieLogo)
        binding.langThemeWorld.setOnClickListener { selectZone(LangTheme.WORLD) }
        binding.langThemeJapan.setOnClickListener { selectZone(LangTheme.JAPAN) }
    }

    private fun showZone(dao: SeriesDao, count: TextView, lastName: TextView, lastLogo: ImageView) {
        // The query runs on the io scheduler and the views are set on the main thread. The
        // subscription is added to compositeDisposable.
        compositeDisposable.add(dao.findAllSorted(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { series: List<SerieEntity> ->
                count.text = resources.getQuantityString(R.plurals.series, series.size, series.size)
                series.firstOrNull()?.let {
                    // This is reached only when the list has an entry. With no series, the count
                    // shows its zero plural form and the name and logo keep their layout values.
                    // With 12 series, getQuantityString picks the plural form for 12 and fills 12
                    // into it.
                    lastName.text = if (preferencesManager.isFrench()) it.nomSerieFR else it.nomSerieUS
                    Utils.loadImage(lastLogo, it)
                }
            }, onError = { showError(it) }))
    }

    private fun selectZone(langTheme: LangTheme) {
        // The zone is stored before MainActivity starts, so MainActivity opens on the chosen zone.
        preferencesManager.setLangTheme(langTheme)
        startActivity(Intent(applicationContext, MainActivity::class.java).apply {
            // NEW_TASK is required to start an activity from the application context. CLEAR_TASK
            // removes every activity of the current task, so back cannot return to screens built
            // for the previous zone.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
        finish()
    }
}
