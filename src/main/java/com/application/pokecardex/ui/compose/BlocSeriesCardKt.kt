/*
 * Draws one bloc as an elevated card whose header toggles the display of its series, either as a
 * vertical list of rows or as a grid of logos. The caller owns the expanded flag and the display
 * mode, and it receives header taps through onHeaderClick, so the card keeps no state of its own
 * and only redraws when those inputs change. The series come from the separate series list, while
 * the bloc object only feeds the header.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.application.pokecardex.database.dao.BlocsWithSeries
import com.application.pokecardex.database.dao.SerieWithVisibility
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.ui.compose.theme.ItemSerieListView
import com.application.pokecardex.ui.series.adapter.BlocDisplay
import com.application.pokecardex.ui.series.compose.noRippleClickable
import com.application.pokecardex.util.isMediumWidth

@Composable
fun BlocSeriesCard(
    bloc: BlocsWithSeries,
    series: List<SerieEntity>,
    display: BlocDisplay,
    expanded: Boolean,
    onNavigateToSerie: (SerieEntity) -> Unit,
    onHeaderClick: (BlocEntity) -> Unit,
) {
    // Wider windows get seven grid columns and more vertical row padding, while narrower ones get
    // five columns.
    val adaptiveInfo = currentWindowAdaptiveInfo()
    val isMediumWidth = adaptiveInfo.windowSizeClass.isMediumWidth()
    ElevatedCard(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(1.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(MaterialTheme.colorScheme.surface)
        ) {
            BlocHeader(
                bloc = bloc.bloc,
                expanded = expanded,
                onClick = onHeaderClick
            )
            // When the card is collapsed only the header is shown, so no series are composed or
            // laid out.
            if (expanded) {
                when (display) {
                    // List mode stacks one ItemSerieListView per serie with 16 dp gaps, in the
                    // same order as the series list.
                    BlocDisplay.LIST -> {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 0.dp, bottom = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            series.forEach { serie ->
                                ItemSerieListView(serie, onNavigateToSerie)
                            }
                        }
                    }
                    else -> {
                        // Every display value other than LIST falls through to the logo grid.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 0.dp, bottom = 8.dp)
                        ) {
                            val columnCount = if (isMediumWidth) 7 else 5
                            // chunked splits the series into full rows plus a shorter remainder.
                            // For example, 12 series with 5 columns give rows of 5, 5 and 2, and
                            // an empty list produces no rows at all.
                            series.chunked(columnCount).forEach { rowSeries ->
                                Row(
                                    modifier = Modifier
                                        .padding(
                                            vertical = if (isMediumWidth) 16.dp else 8.dp
                                        ),
                                    horizontalArrangement = Arrangement.Center
                                ) {
                                    // With 5 columns, cell 0 takes 1/5 of the width and cell 1
                                    // takes 1/4 of the 4/5 that is left, and so on. Every cell
                                    // therefore ends up one fifth of the available width,
                                    // including the cells of a short final row.
                                    rowSeries.forEachIndexed { index, serie ->
                                        // Each cell takes an equal share of the width still left in the row
                                        Box(
                                            modifier = Modifier.fillMaxWidth(1f / (columnCount - index))
                                        ) {
                                            SerieLogo(
                                                serie = serie,
                                                modifier = Modifier
                                                    .align(Alignment.Center)
                                                    .noRippleClickable {
                                                        // Tapping a logo only reports that serie to the
                                                        // caller, and the navigation itself is left to
                                                        // onNavigateToSerie.
                                                        onNavigateToSerie(serie)
                                                    },
                                                withRoundBackground = true
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
