/*
 * Shows the series list from SeriesViewModel with a statistics title and a menu button. Tapping a
 * series navigates to its statistics, passing whether it is a deck so the details screen skips
 * rarity lines. Collapsing a bloc and switching the display go back to the view model. Series
 * headers are not shown.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.ui.StatistiquesNavigation
import com.application.pokecardex.ui.series.vm.SeriesViewModel
import com.application.pokecardex.ui.social.ListSeries

/**
 * The statistics section: the collection's series (and decks, in their own tab for Japan) to
 * choose, each opening its statistics.
 */
@Composable
fun StatistiquesScreen(
    viewModel: SeriesViewModel,
    onNavigateToStats: (StatistiquesNavigation.StatsDetails) -> Unit,
    openMenu: () -> Unit,
) {
    // Display settings and the collection zone come from this state; the blocs and their display
    // come from the two flows below.
    val state by viewModel.state.collectAsState()
    val blocs by viewModel.blocs.collectAsState()
    val displayBlocs by viewModel.displayBlocs.collectAsState()
    // The deck flag passed on is the series category compared with DECK.
    ListSeries(
        blocs, state.displaySerie, state.collectionZone, showHeader = false, displayBlocs = displayBlocs,
        onNavigateToSerie = { onNavigateToStats(StatistiquesNavigation.StatsDetails(it.idSerie, it.category == SerieCategory.DECK)) },
        toggleDisplay = viewModel::toggleDisplay,
        title = { Text(stringResource(R.string.statistiques)) },
        navigationIcon = { IconButton(onClick = openMenu) { Icon(Icons.Filled.Menu, null) } },
        onHeaderClick = viewModel::toggleBloc,
        listState = rememberLazyListState()
    )
}
