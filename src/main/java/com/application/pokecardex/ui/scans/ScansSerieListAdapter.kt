/*
 * Lists series for scan download. Each row shows a logo, a localized name, the stored quality, HD
 * and SD download buttons with sizes, a delete button and a progress bar. Two maps keyed by
 * idSerie drive the rows: scansSizes is replaced whole by setScansSizes and redraws every row,
 * while loadingStates is toggled per series by startLoading and stopLoading, which redraw one row.
 * Button clicks go to DownloadScanListener with the row's series.
 */
package com.application.pokecardex.ui.scans

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.objets.SizeScans
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.getSerieImageQuality

class ScansSerieListAdapter(
    private val series: List<SerieEntity>,
    private val listener: DownloadScanListener,
    private val context: Context
) : RecyclerView.Adapter<ScansSerieListAdapter.ViewHolder>() {

    private var scansSizes: Map<Int, SizeScans> = mapOf()
    /**
     * Every series starts as not loading. Duplicate ids collapse into one entry.
     */
    private val loadingStates: MutableMap<Int, Boolean> = series.map { it.idSerie to false }.toMap().toMutableMap()

    // Pour arrêter le chargement
    fun stopLoading(idSerie: Int) {
        // An id not in the list is still stored, but notifySerieChanged finds no row, so nothing
        // redraws.
        loadingStates[idSerie] = false
        notifySerieChanged(idSerie)
    }

    // Pour démarrer le chargement
    fun startLoading(idSerie: Int) {
        loadingStates[idSerie] = true
        notifySerieChanged(idSerie)
    }

    // Notifier l'adaptateur de la modification spécifique à une série
    fun notifySerieChanged(idSerie: Int) {
        // Linear search that returns the first matching row, or -1 when none matches. With
        // duplicate ids, only the first row is refreshed.
        val position = series.indexOfFirst { it.idSerie == idSerie }
        if (position != -1) {
            notifyItemChanged(position)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var nameText: TextView = itemView.findViewById(R.id.nomExtension)
        var logoImage: ImageView = itemView.findViewById(R.id.logoExtension)
        var hdButton: Button = itemView.findViewById(R.id.telechargerHD)
        var sdButton: Button = itemView.findViewById(R.id.telechargerSD)
        var deleteButton: Button = itemView.findViewById(R.id.deleteScans)
        var indicatorImage: ImageView = itemView.findViewById(R.id.indicatorScan)
        var progressBar: ProgressBar = itemView.findViewById(R.id.downloadProgress)

        fun bind(serie: SerieEntity, scansSizes: SizeScans?, isLoading: Boolean, listener: DownloadScanListener) {
            // Serie image
            Utils.loadImage(logoImage, serie)

            // Nom de la série
            nameText.text = if (Utils.isFrench(itemView.context)) serie.nomSerieFR else serie.nomSerieUS

            // Status scans
            when {
                // A quality of 1 shows the HD icon and 2 the SD icon. Any other value hides both
                // the indicator and the delete button.
                getSerieImageQuality(serie.displayCode, serie.isJap, itemView.context) == 1 -> { // HD
                    indicatorImage.visibility = View.VISIBLE
                    deleteButton.visibility = View.VISIBLE
                    indicatorImage.setImageResource(R.drawable.ic_hd)
                }
                getSerieImageQuality(serie.displayCode, serie.isJap, itemView.context) == 2 -> { // SD
                    indicatorImage.visibility = View.VISIBLE
                    deleteButton.visibility = View.VISIBLE
                    indicatorImage.setImageResource(R.drawable.ic_sd)
                }
                else -> {
                    indicatorImage.visibility = View.GONE
                    deleteButton.visibility = View.GONE
                }
            }

            // Téléchargement des scans
            if (scansSizes == null) {
                // No sizes known for this series yet, so both buttons are disabled and dimmed to
                // 0.2 alpha.
                hdButton.isEnabled = false
                sdButton.isEnabled = false
                hdButton.alpha = 0.2f
                sdButton.alpha = 0.2f
            } else {
                // A size of 0.0 counts as unavailable, and each button is handled on its own. For
                // example, hdSize 0 and sdSize 12.5 give a dimmed, disabled HD button and an
                // active SD button.
                if (scansSizes.hdSize == 0.0f) {
                    hdButton.isEnabled = false
                    hdButton.alpha = 0.2f
                } else {
                    hdButton.isEnabled = true
                    hdButton.alpha = 1f
                }

                if (scansSizes.sdSize == 0.0f) {
                    sdButton.isEnabled = false
                    sdButton.alpha = 0.2f
                } else {
                    sdButton.isEnabled = true
                    sdButton.alpha = 1f
                }
            }

            // A null transformation method shows the text exactly as set, without the button
            // style's transform.
            hdButton.transformationMethod = null
            sdButton.transformationMethod = null

            // Listeners are set even on disabled buttons; a disabled button does not deliver
            // clicks.
            hdButton.setOnClickListener { listener.onDownloadHd(serie) }
            sdButton.setOnClickListener { listener.onDownloadSd(serie) }
            deleteButton.setOnClickListener { listener.onDeleteScans(serie) }

            // For example, hdSize 12.5 shows "12.5 Mo". Null sizes or 0 show the unavailable
            // string, matching the disabled state above.
            hdButton.text = if (scansSizes != null && scansSizes.hdSize != 0F) "${scansSizes.hdSize} Mo" else itemView.context.getString(R.string.indisponible)
            sdButton.text = if (scansSizes != null && scansSizes.sdSize != 0F) "${scansSizes.sdSize} Mo" else itemView.context.getString(R.string.indisponible)

            // Gestion de l'affichage de la ProgressBar
            if (isLoading) {
                // While loading, the progress bar takes the indicator's place. When not loading,
                // the indicator keeps the visibility chosen above.
                indicatorImage.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.scan_row,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val serie = series[position]
        val scansSize = scansSizes[serie.idSerie]
        // An id missing from the map counts as not loading.
        val isLoading = loadingStates[serie.idSerie] ?: false
        holder.bind(serie, scansSize, isLoading, listener)
    }

    override fun getItemCount(): Int = series.size

    fun setScansSizes(data: Map<Int, SizeScans>) {
        scansSizes = data
        // Redraws every row, since any series' sizes may have changed.
        notifyDataSetChanged()
    }
}
