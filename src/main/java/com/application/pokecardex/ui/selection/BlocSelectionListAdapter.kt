/*
 * Shows one card per bloc, with the bloc's French or US name and a nested vertical list of that
 * bloc's series. Each bind builds a new SelectionSeriesListAdapter for the inner list and passes
 * it the series click listener and the shared toggledSeries map. All inner lists take row views
 * from one RecycledViewPool.
 */
package com.application.pokecardex.ui.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.SerieEntityAffichage
import com.application.pokecardex.ui.series.adapter.BlocSelectionViewData
import com.application.pokecardex.util.Utils

class BlocSelectionListAdapter(val blocs: List<BlocSelectionViewData>, private val serieClickListener: (SerieEntityAffichage, Boolean) -> Unit) : RecyclerView.Adapter<BlocSelectionListAdapter.ViewHolder>() {
    /**
     * The inner lists share this one pool, so series rows scrolled out of one bloc's list can be
     * reused by another bloc's list.
     */
    private val recycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * The user's toggles by series id, kept here because each bind builds a new series adapter.
     */
    private val toggledSeries = mutableMapOf<Int, Boolean>()

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val blocData = blocs[position]
        viewHolder.titleView.text = if (Utils.isFrench(viewHolder.itemView.context)) {
            blocData.bloc.nomFR
        } else {
            blocData.bloc.nomUS
        }

        // Only the series list collapses for a hidden bloc, and its title stays shown.
        viewHolder.seriesListView.visibility = if (blocData.isVisible) View.VISIBLE else View.GONE
        val layoutManager = LinearLayoutManager(viewHolder.seriesListView.context, RecyclerView.VERTICAL, false)
        // Prefetches as many inner rows as the bloc has series when the card comes into view
        // inside the outer list.
        layoutManager.setInitialPrefetchItemCount(blocData.series.size)
        // Every inner adapter gets the same toggledSeries map, so a toggle survives the card being
        // rebound and the new adapter reapplies it.
        val seriesAdapter = SelectionSeriesListAdapter(blocData.series, serieClickListener, toggledSeries)
        viewHolder.seriesListView.layoutManager = layoutManager
        viewHolder.seriesListView.adapter = seriesAdapter
        viewHolder.seriesListView.setRecycledViewPool(recycledViewPool)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_bloc_card_view, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = blocs.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.title_bloc)
        val seriesListView: RecyclerView = view.findViewById(R.id.series_list)
    }


}
