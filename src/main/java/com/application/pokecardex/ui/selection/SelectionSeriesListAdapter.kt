/*
 * Shows one row per series of a bloc, with its localized name, its logo and a checkbox. bind sets
 * the box from the series' loaded visible flag, and onBindViewHolder then overrides it with the
 * user's earlier toggle from the shared toggled map. A press by the user first records the new
 * state in that map and then calls the outer listener.
 */
package com.application.pokecardex.ui.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.SerieEntityAffichage
import com.application.pokecardex.util.Utils

class SelectionSeriesListAdapter(private val series: List<SerieEntityAffichage>, private val listener: (SerieEntityAffichage, Boolean) -> Unit, private val toggled: MutableMap<Int, Boolean>) : RecyclerView.Adapter<SelectionSeriesListAdapter.ViewHolder>() {
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(series[position]) { serie, checked ->
            toggled[serie.idSerie] = checked
            listener.invoke(serie, checked)
        }
        // This runs after bind, so the user's choice takes precedence over serie.visible, which
        // still holds the value loaded with the list.
        toggled[series[position].idSerie]?.let { viewHolder.checkBox.isChecked = it }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.select_serie_row, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = series.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logoView: ImageView = view.findViewById(R.id.logoExtension)
        val nameView: TextView = view.findViewById(R.id.nomExtension)
        val checkBox: CheckBox = view.findViewById(R.id.checkbox)


        fun bind(serie: SerieEntityAffichage, listener: (SerieEntityAffichage, Boolean) -> Unit) {
            nameView.text = if (Utils.isFrench(itemView.context)) {
                serie.nomSerieFR
            } else {
                serie.nomSerieUS
            }
            Utils.loadSerieLogo(logoView, serie)
            // The listener is replaced on every bind, so a recycled row reports changes for the
            // series it now shows.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                run {
                    // Only a press by the user gets through; the isChecked assignments in bind and
                    // onBindViewHolder do not come from a press, so they neither write to the map
                    // nor reach the listener.
                    if (buttonView.isPressed) {
                        listener.invoke(serie, isChecked)
                    }
                }
            }
            // Reflects the value loaded with the list; the adapter reapplies the user's toggle of
            // this series after binding.
            checkBox.isChecked = serie.visible
        }
    }
}
