/*
 * Renders MyCollectionState and holds no state of its own: the chips, slider and grid all report
 * back through the callbacks. The column count comes from two inputs, the width measured here and
 * the slider value the caller keeps and passes back as sliderPosition. It is worked out again on
 * every composition. Cards are grouped under full-width series headers.
 */
package com.application.pokecardex.ui.cartes

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.dao.CarteDetailedWithWishes
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.ui.LocalPreferencesManager
import com.application.pokecardex.ui.compose.GridCollectionItem
import com.application.pokecardex.ui.listes.ListeCartesScreenCallbacks
import com.application.pokecardex.ui.series.vm.FilterType

/**
 * Mes cartes : les cartes possédées par série, en grille dont le curseur règle le nombre de
 * colonnes, avec les types et raretés choisis (un clic sur l'un le retire du choix).
 * La largeur disponible et le nombre de colonnes qui y tient sont remontés par onScreenAvailableWidth.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyCollectionScreen(
    myCollectionState: MyCollectionState,
    openMenu: () -> Unit,
    listScrollableState: LazyGridState,
    onFilterSelected: (FilterType, String) -> Unit,
    onFilterToggled: (FilterType, Boolean) -> Unit,
    callbacks: ListeCartesScreenCallbacks,
    sliderPosition: Float,
    onScreenAvailableWidth: (Dp, Float) -> Unit,
    onSliderValueChange: (Float) -> Unit,
) {
    // Series headers use the French name when the preference is French and the US name otherwise.
    val isFrench = LocalPreferencesManager.current.isFrench()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.collection) + " (" + myCollectionState.totalCards + ")") },
                navigationIcon = {
                    IconButton(onClick = openMenu) { Icon(Icons.Filled.Menu, contentDescription = null) }
                }
            )
        }
    ) { padding ->
        BoxWithConstraints(modifier = Modifier.padding(padding).fillMaxSize()) {
            // Columns that fit at 100 dp each: the slider's default and its upper bound.
            val fitting = (maxWidth / CARD_MIN_WIDTH).toInt().coerceAtLeast(1).toFloat()
            // Keyed on maxWidth, so the width and fitting count are reported once per width
            // change, such as a rotation, not on every recomposition; 412 dp gives 4.
            LaunchedEffect(maxWidth) { onScreenAvailableWidth(maxWidth, fitting) }
            // sliderPosition can fall outside the range after the width shrinks, so it is
            // truncated, then clamped: 2.7 gives 2, 6 with 3 fitting gives 3, and 0 gives 1.
            val columns = sliderPosition.toInt().coerceIn(1, fitting.toInt())
            Column {
                // Each chosen value keeps its FilterType, so a click toggles it in the right list;
                // types come before rarities.
                val chosen = myCollectionState.typesSelected.map { FilterType.TYPE to it } +
                    myCollectionState.raritiesSelected.map { FilterType.RARITY to it }
                if (chosen.isNotEmpty()) {
                    Row(modifier = Modifier.padding(horizontal = 8.dp)) {
                        chosen.forEach { (type, value) ->
                            FilterChip(
                                selected = true,
                                onClick = { onFilterSelected(type, value) },
                                label = { Text(value) },
                                modifier = Modifier.padding(end = 4.dp)
                            )
                        }
                        // The clear chip calls onFilterToggled(false) once for each kind present,
                        // which empties that whole list.
                        FilterChip(
                            selected = false,
                            onClick = { chosen.map { it.first }.distinct().forEach { onFilterToggled(it, false) } },
                            label = { Text("×") }
                        )
                    }
                }
                // With only one column fitting, the range would be 1..1, so no slider is drawn.
                if (fitting > 1f) {
                    // steps counts the stops between the two ends, so fitting 5 gives 3 steps and
                    // the stops 1 to 5, one per column count.
                    Slider(
                        value = columns.toFloat(),
                        onValueChange = onSliderValueChange,
                        valueRange = 1f..fitting,
                        steps = (fitting.toInt() - 2).coerceAtLeast(0),
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
                LazyVerticalGrid(
                    columns = GridCells.Fixed(columns),
                    state = listScrollableState,
                    contentPadding = PaddingValues(8.dp)
                ) {
                    // A null cards map, before the first load, shows an empty grid. Each entry is
                    // a series with its cards.
                    myCollectionState.cards.orEmpty().forEach { (serie, cartes) ->
                        serie as SerieEntity
                        // maxLineSpan makes the header take the full row, whatever the column
                        // count.
                        item(span = { GridItemSpan(maxLineSpan) }) {
                            Text(
                                text = if (isFrench) serie.nomSerieFR else serie.nomSerieUS,
                                style = MaterialTheme.typography.titleMedium,
                                modifier = Modifier.padding(8.dp)
                            )
                        }
                        // filterIsInstance keeps only CarteDetailedEntity elements. Cards are
                        // drawn without wishes, wish indicator or series logo, since the series
                        // title sits above them.
                        items((cartes as List<*>).filterIsInstance<CarteDetailedEntity>()) { carte ->
                            GridCollectionItem(
                                onNavigateToCarte = callbacks.onNavigateToCarte,
                                carteDetails = CarteDetailedWithWishes(carte, null),
                                onAddCard = callbacks.onAddCard,
                                showSerieLogo = false,
                                serie = serie,
                                showWishIndicator = false,
                                onWishClick = callbacks.wishClickListener,
                                state = null
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Each column needs this width, so 250 dp holds 2 columns.
 */
private val CARD_MIN_WIDTH = 100.dp
