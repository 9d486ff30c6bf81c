/*
 * Shows the list of blocs for scans and opens the series of a chosen bloc. onCreateView picks a
 * layout by network state: with network, it inflates the bloc list and keeps its recycler and side
 * panel; without, it inflates a no-connection layout and leaves both null. onViewCreated loads the
 * bloc summary off the main thread only when the recycler exists. A click then puts a
 * ScansSeriesFragment for the bloc's id either into the side panel or into the main fragment
 * container.
 */
package com.application.pokecardex.ui.scans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.pokecardex.R
import com.application.pokecardex.base.BaseActivity
import com.application.pokecardex.base.BaseFragment
import com.application.pokecardex.database.dao.BlocEntityWithCountSeries
import com.application.pokecardex.database.repository.BlocsRepository
import com.application.pokecardex.databinding.NoConnexionBinding
import com.application.pokecardex.databinding.ScansBlocBinding
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ScansBlocsFragment : BaseFragment() {
    private var sideLayout: FrameLayout? = null
    private var blocsRecycler: RecyclerView? = null

    private var binding: ViewBinding? = null

    @Inject lateinit var blocsRepository: BlocsRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onPrepareOptionsMenu below is called for this fragment.
        setHasOptionsMenu(true)

        (activity?.application as AnalyticsApplication).appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The network is checked once per view creation. Connectivity coming back does not swap
        // layouts until the view is created again.
        binding = if (Utils.isNetworkAvailable(context)) {
            ScansBlocBinding.inflate(inflater, container, false).apply {
                this@ScansBlocsFragment.blocsRecycler = this.listeBlocs
                // sideLayout stays null when the binding gives no side panel, and that null later
                // decides how showSeries opens a bloc.
                this@ScansBlocsFragment.sideLayout = this.scansSidelayout
            }
        }
        else {
            NoConnexionBinding.inflate(inflater, container, false)
        }
        // The binding was assigned just above, so it is non-null here.
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so it is not held beyond the view's lifetime.
        binding = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Removes every item from the menu while this fragment is shown.
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only when the list layout was inflated; in the no-connection layout, blocsRecycler
        // is null and nothing is loaded.
        blocsRecycler?.run {
            // The query runs on the io scheduler and its single result arrives on the main thread.
            // The subscription is kept in disposables.
            disposables.add(blocsRepository.getBlocsSummary()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onSuccess = { blocs -> onBlocsLoaded(this, blocs) },
                            onError = this@ScansBlocsFragment::onBlocsLoadFailed))
        }
    }

    private fun onBlocsLoaded(recycler: RecyclerView,
                              blocs: List<BlocEntityWithCountSeries>) {
        // The result can arrive after the fragment is detached. Without this check, requireContext
        // would throw.
        if (isAdded) {
            // Rows call back into onBlocClick, which leads to showSeries.
            recycler.adapter = ScansBlocListAdapter(blocs, this::onBlocClick)
            recycler.layoutManager = LinearLayoutManager(this.requireContext())
        }
    }

    private fun onBlocsLoadFailed(throwable: Throwable) {
    }

    private fun onBlocClick(bloc: BlocEntityWithCountSeries) {
        showSeries(bloc)
    }

    /**
     * With a side panel, the panel's fragment is replaced using fade animations and no back stack
     * entry, so each pick swaps the panel in place. Without one, the whole fragment_view is
     * replaced and added to the back stack, so Back returns to the bloc list.
     */
    private fun showSeries(series: BlocEntityWithCountSeries) {
        val fragmentManager = requireActivity().supportFragmentManager
        if (sideLayout != null) {
            //Avec panneau latéral
            sideLayout?.removeAllViews()
            fragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_out, R.anim.fade_in)
                    .replace(R.id.scans_sidelayout, ScansSeriesFragment.newInstance(series.id))
                    .commit()

        } else {
            //Sans panneau latéral
            fragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                    .replace(R.id.fragment_view, ScansSeriesFragment.newInstance(series.id))
                    .addToBackStack(null)
                    .commit()
            (activity as BaseActivity).enableBackNavigation()
        }
    }
}
