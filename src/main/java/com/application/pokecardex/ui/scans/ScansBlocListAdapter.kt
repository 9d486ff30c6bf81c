/*
 * Lists blocs in a RecyclerView, one row per bloc showing its localized name and its series count,
 * and forwards row clicks to a caller-given callback. The list is fixed at construction.
 * onBindViewHolder hands each holder the bloc at its position plus the callback, and bind refills
 * the texts and rewires the click each time, since holders are reused.
 */
package com.application.pokecardex.ui.scans

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.BlocEntityWithCountSeries
import com.application.pokecardex.util.Utils

class ScansBlocListAdapter(private val blocs: List<BlocEntityWithCountSeries>,
                           private val listener: (BlocEntityWithCountSeries) -> Unit) :
        RecyclerView.Adapter<ScansBlocListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = itemView.findViewById(R.id.nom_bloc)
        val seriesCountText: TextView = itemView.findViewById(R.id.nb_series)

        fun bind(bloc: BlocEntityWithCountSeries, listener: (BlocEntityWithCountSeries) -> Unit) {
            // French name when Utils.isFrench reports French for the row's context, US name
            // otherwise.
            nameText.text = if (Utils.isFrench(itemView.context)) bloc.nomFR else bloc.nomUS
            // nbSeries both selects the plural form and fills the format argument. For example, 1
            // picks the singular form and 5 the plural form with 5 inserted.
            seriesCountText.text = itemView.context.resources.getQuantityString(R.plurals.series, bloc.nbSeries, bloc.nbSeries)
            // Replaced on every bind so a reused row reports the bloc it now shows, not the one it
            // showed before.
            itemView.setOnClickListener { listener(bloc) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.scan_bloc_row, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = blocs.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(blocs[position], listener)
    }
}
