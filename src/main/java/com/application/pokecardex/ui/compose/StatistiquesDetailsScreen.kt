/*
 * StatistiquesDetailsContent asks the view model for a series whenever idSerie changes, and draws
 * nothing until serieStats has a value. Then it shows a grid with one full-width line for the
 * whole series and, unless it is a deck, one line per rarity. Rarity 0 is left out.
 * StatistiqueLine draws count over total, a rarity icon when one is given, and a percentage bar.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.application.pokecardex.ui.LocalPreferencesManager
import com.application.pokecardex.ui.compose.theme.ProgressWithPercent
import com.application.pokecardex.ui.series.compose.getFilterIconRes
import com.application.pokecardex.ui.series.vm.FilterType

/**
 * A series' statistics: cards held over cards there are, for the whole series and (but for a
 * deck, whose content is fixed) per rarity, each with its share as a bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatistiquesDetailsContent(
    viewModelFactory: ViewModelProvider.Factory,
    viewModel: StatistiquesViewModel = viewModel(factory = viewModelFactory),
    idSerie: Int,
    isDeck: Boolean,
    onBack: () -> Unit,
    showBackButton: Boolean = true,
    isCompact: Boolean = true,
    gridState: LazyGridState = rememberLazyGridState(),
) {
    // Keyed on idSerie, so the selection is sent once per id rather than on every recomposition.
    LaunchedEffect(idSerie) { viewModel.selectSerie(idSerie) }
    val serieStats by viewModel.serieStats.collectAsState()
    // Picks the French or the US series name in the title below.
    val french = LocalPreferencesManager.current.isFrench()
    // Returns early while the stats are null, so not even the top bar is drawn.
    val (serie, stats) = serieStats ?: return
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(if (french) serie.nomSerieFR else serie.nomSerieUS) },
            navigationIcon = {
                if (showBackButton) {
                    // With showBackButton false, the bar has no navigation icon at all.
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                }
            }
        )
    }) { padding ->
        LazyVerticalGrid(
            columns = GridCells.Fixed(if (isCompact) 1 else 2),
            state = gridState,
            modifier = Modifier.padding(padding)
        ) {
            // maxLineSpan makes the series total take a whole row, whether the grid has one column
            // or two.
            item(span = { GridItemSpan(maxLineSpan) }) {
                // A null rarity means no icon. The counts come from the series itself rather than
                // from the stats list.
                StatistiqueLine(null, serie.count, serie.nbCartes)
            }
            if (!isDeck) {
                // Rarity lines are skipped for decks, and any stat with rarity 0 never gets a
                // line.
                items(stats.filter { it.idRarete != 0 }) { stat ->
                    StatistiqueLine(stat.idRarete, stat.count, stat.total)
                }
            }
        }
    }
}

/**
 * One statistics line: the count over the total, with its share as a bar.
 */
@Composable
private fun StatistiqueLine(idRarete: Int?, count: Int, total: Int) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Only the rarity lines have an icon, found from the rarity id through the filter
            // icons.
            if (idRarete != null) {
                Image(
                    painter = painterResource(getFilterIconRes(LocalContext.current, idRarete, FilterType.RARITY)),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp).padding(end = 4.dp)
                )
            }
            Text("$count/$total", style = MaterialTheme.typography.bodyLarge)
        }
        // The percentage is rounded down by integer division: 7 of 9 gives 700 / 9 = 77. A total
        // of 0 gives 0 instead of dividing by zero.
        ProgressWithPercent(if (total != 0) count * 100 / total else 0)
    }
}
