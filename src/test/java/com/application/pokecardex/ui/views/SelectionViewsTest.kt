/*
 * Binds one row of ScansSerieListAdapter for a single series and checks that its HD and SD buttons
 * follow the sizes given through setScansSizes. A positive size becomes a label in megabytes,
 * while a size of 0 gives the unavailable text and a disabled button. A listener that records each
 * request checks that clicking HD asks for that series.
 */
package com.application.pokecardex.ui.views

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.objets.SizeScans
import com.application.pokecardex.ui.scans.DownloadScanListener
import com.application.pokecardex.ui.scans.ScansSerieListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectionViewsTest {
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar
    )

    @Test
    fun scanRowsOfferTheSizesTheServerGaveAndDownloadOnClick() {
        val asked = mutableListOf<String>()
        val serie = SerieEntity(7, "Base", "Base", "base", 102, 102, 1, 1, 0, false, SerieEntity.default.category, 0L)
        val adapter = ScansSerieListAdapter(listOf(serie), object : DownloadScanListener {
            override fun onDownloadHd(serie: SerieEntity) { asked.add("HD " + serie.idSerie) }
            override fun onDownloadSd(serie: SerieEntity) { asked.add("SD " + serie.idSerie) }
            override fun onDeleteScans(serie: SerieEntity) { asked.add("delete") }
        }, context)
        // Keyed by the series id 7; the SD size of 0 is what the assertions below expect to show
        // as unavailable.
        adapter.setScansSizes(mapOf(7 to SizeScans(12.5f, 0f)))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("12.5 Mo", holder.hdButton.text.toString())
        assertEquals(context.getString(R.string.indisponible), holder.sdButton.text.toString())
        assertFalse(holder.sdButton.isEnabled)
        holder.hdButton.performClick()
        // Only the HD request for series 7 is recorded.
        assertEquals(listOf("HD 7"), asked)
    }
}
