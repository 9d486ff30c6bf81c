/*
 * Shows a list of cards in a lazy vertical grid in one of three layouts (list, grid or pictures),
 * with a header row that spans the whole width and a message when there are no cards.
 * listeDetailsCards and serieDetailsCards turn their screen state into a call to ListOfCards.
 * ListOfCards picks the column count from the window width class and the measured width, then
 * hands off to CommonCardsListView. CommonCardsListView builds the grid and adds emptyListMessage
 * below it when there are no cards. Callbacks and the optional selection state pass unchanged down
 * to the item composables.
 */
package com.application.pokecardex.ui.series.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp

import com.application.pokecardex.R
import com.application.pokecardex.base.DisplayCards
import com.application.pokecardex.database.dao.CarteDetailedWithWishes
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.ui.LocalPreferencesManager
import com.application.pokecardex.ui.cartes.MultipleSelectionState
import com.application.pokecardex.ui.compose.CardCollectionItem
import com.application.pokecardex.ui.compose.GridCollectionItem
import com.application.pokecardex.ui.compose.ListCollectionItem
import com.application.pokecardex.ui.compose.SerieHeader
import com.application.pokecardex.ui.listes.ListeDetailsState
import com.application.pokecardex.ui.social.viewmodel.SerieDetailsState
import com.application.pokecardex.util.isCompactWidth
import com.application.pokecardex.util.isMediumWidth

import kotlin.math.floor

@Composable
fun CommonCardsListView(
    gridState: LazyGridState,
    cartes: List<CarteDetailedWithWishes>,
    columnCount: Int,
    hasFilters: Boolean,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(4.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(4.dp),
    emptyText: @Composable () -> Unit,
    headerContent: @Composable () -> Unit,
    itemContent: @Composable (CarteDetailedWithWishes) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(columnCount),
            state = gridState,
            contentPadding = contentPadding,
            reverseLayout = false,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
            content = {
                // Header first line
                if (headerContent != {}) {
                    // Spanning columnCount cells makes the header fill a whole row, so the first
                    // card always starts at the beginning of the next row.
                    item(span = { GridItemSpan(columnCount) }) {
                        headerContent()
                    }
                }

                // Items for the rest of the content
                if (cartes.isNotEmpty()) {
                    // Items are given by position, with no key and no content type, so the grid
                    // tells them apart only by index; each index reads its card straight from
                    // cartes.
                    items(cartes.size, null, null) { index ->
                        itemContent(cartes[index])
                    }
                }
            }
        )

        // The empty message sits in the Column after the grid, not inside it, so the header row
        // stays in the grid while the message is shown below it.
        if (cartes.isEmpty()) {
            emptyListMessage(hasFilters, emptyText)
        }
    }
}

@Composable
fun emptyListMessage(
    hasFilters: Boolean,
    emptyText: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one at the end have the same weight, so they split the leftover
        // height equally and the text ends up centred vertically in the space the Column gets.
        Spacer(Modifier.weight(1f))

        emptyText()

        // The hint about filters is added under the caller's text only when hasFilters is set;
        // both screen wrappers below pass true, so on their screens it always shows.
        if (hasFilters) {
            Text(
                text = stringResource(R.string.empty_research_check_filters),
                fontStyle = FontStyle.Italic,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        Spacer(Modifier.weight(1f))
    }
}

/**
 * Displays list of cards in [gridState] and [selectionState]
 *
 * @param display How to display the cards
 * @param gridState grid state for lazy list
 * @param selectionState Selection state passed to each item
 * @param header Composable to display even when list is empty
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun ListOfCards(
    display: DisplayCards,
    gridState: LazyGridState,
    cartes: List<CarteDetailedWithWishes>,
    header: @Composable () -> Unit,
    showPrices: Boolean,
    compactLayout: Boolean,
    hasFilters: Boolean,
    selectionState: MultipleSelectionState?,
    callbacks: ListeCartesCallbacks,
    emptyText: @Composable () -> Unit = {},
    options: CardUIOptions = CardUIOptions()
) {
    // The window size class is read once here and used only by the GRID and PICTURES branches to
    // choose their column count and padding.
    val wsc = currentWindowAdaptiveInfo().windowSizeClass

    when (display) {
        DisplayCards.LIST -> {
            // The LIST layout always uses a single column and the default 4dp spacing, with no
            // content padding.
            CommonCardsListView(
                gridState = gridState,
                cartes = cartes,
                columnCount = 1,
                hasFilters = hasFilters,
                emptyText = emptyText,
                headerContent = {
                    Box(modifier = Modifier.padding(8.dp), contentAlignment = Alignment.TopStart) {
                        // The header is centred inside an outer box that only adds padding, so
                        // LIST and GRID both get a padded, centred header, while PICTURES gets the
                        // raw header.
                        Box(modifier = Modifier.align(Alignment.Center)) {
                            header()
                        }
                    }
                },
                itemContent = { carte -> ListCollectionItem(
                    onNavigateToCarte = callbacks.onNavigateToCarte,
                    carteDetails = carte,
                    onAddCard = callbacks.onAddCard,
                    showSerieLogo = showPrices,
                    serie = carte.carte.serie,
                    showWishIndicator = compactLayout,
                    onWishClick = callbacks.onWishClick,
                    state = selectionState
                ) })
        }
        DisplayCards.GRID -> {
            BoxWithConstraints {
                // Compact width always gives 5 columns; otherwise the measured width is divided
                // into 120dp cells and rounded down, for example 600dp / 120dp = 5.0, giving 5,
                // and 700dp gives floor(5.83) = 5.
                val columnCount =
                    if (wsc.isCompactWidth()) 5 else floor(maxWidth / 120.dp).toInt()

                CommonCardsListView(
                    gridState = gridState,
                    cartes = cartes,
                    columnCount = columnCount,
                    hasFilters = hasFilters,
                    contentPadding = PaddingValues(4.dp),
                    emptyText = emptyText,
                    headerContent = {
                        Box(modifier = Modifier.padding(4.dp), contentAlignment = Alignment.TopStart) {
                            Box(modifier = Modifier.align(Alignment.Center)) {
                                header()
                            }
                        }
                    },
                    itemContent = { carte ->
                        GridCollectionItem(
                            onNavigateToCarte = callbacks.onNavigateToCarte,
                            carteDetails = carte,
                            onAddCard = callbacks.onAddCard,
                            showSerieLogo = showPrices,
                            serie = carte.carte.serie,
                            showWishIndicator = compactLayout,
                            onWishClick = callbacks.onWishClick,
                            state = selectionState
                        )
                    }
                )
            }
        }
        DisplayCards.PICTURES -> {
            BoxWithConstraints(contentAlignment = Alignment.TopStart) {
                val itemWidth = options.widthOfPictures
                val columnCount =
                    if (itemWidth != null) {
                        // A picture width set in options overrides the size class: with 400dp
                        // available and 130dp pictures, floor(3.07) = 3 columns. coerceAtLeast(1)
                        // keeps one column when the space is narrower than a single picture.
                        floor(this.maxWidth.value / itemWidth.value).toInt().coerceAtLeast(1)
                    } else {
                        if (wsc.isCompactWidth())
                            3
                        else
                            floor(maxWidth / 140.dp).toInt()
                    }
                CommonCardsListView(
                    gridState = gridState,
                    cartes = cartes,
                    columnCount = columnCount,
                    hasFilters = hasFilters,
                    contentPadding = PaddingValues(if (wsc.isMediumWidth()) 16.dp else 8.dp),
                    verticalArrangement = options.verticalArrangement,
                    horizontalArrangement = options.horizontalArrangement,
                    emptyText = emptyText,
                    headerContent = header,
                    itemContent = { carte ->
                        CardCollectionItem(
                            onNavigateToCarte = callbacks.onNavigateToCarte,
                            carteDetails = carte,
                            onAddCard = callbacks.onAddCard,
                            showSerieLogo = showPrices,
                            serie = carte.carte.serie,
                            showWishIndicator = compactLayout,
                            onWishClick = callbacks.onWishClick,
                            state = selectionState,
                            onCardLongClick = callbacks.onLongClickListener,
                            options = options
                        )
                    }
                )
            }
        }
    }
}

@Composable
fun listeDetailsCards(
    gridState: LazyGridState,
    listeDetailsState: ListeDetailsState,
    selectionState: MultipleSelectionState? = null,
    compactLayout: Boolean = true,
    showPrices: Boolean = false,
    callbacks: ListeCartesCallbacks
) {
    // The preference is read from the composition local while this composes. When showInfo is off,
    // the header lambda still goes to ListOfCards but draws nothing.
    val showInfo = LocalPreferencesManager.current.showInfo
    // hasFilters is always true here, so an empty list always shows the hint about checking
    // filters, and emptyText keeps its empty default, so that hint is the only text.
    ListOfCards(
        display = listeDetailsState.displaySerie,
        gridState = gridState,
        cartes = listeDetailsState.cartes,
        header = {
            if (showInfo) {
                // The list title is padded by 16dp and laid out top-start above the cards in every
                // display mode.
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = listeDetailsState.liste.nom,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
            }
        },
        showPrices = showPrices,
        compactLayout = compactLayout,
        hasFilters = true,
        selectionState = selectionState,
        callbacks = callbacks
    )
}

@Composable
fun serieDetailsCards(
    gridState: LazyGridState,
    serieDetailsState: SerieDetailsState,
    selectionState: MultipleSelectionState? = null,
    compactLayout: Boolean = true,
    showPrices: Boolean = false,
    onSerieClick: (SerieEntity) -> Unit = {},
    callbacks: ListeCartesCallbacks
) {
    // The display mode, the cards and the serie all come from serieDetailsState. Choosing the
    // layout, counting columns and handling the empty case are left to ListOfCards.
    ListOfCards(
        display = serieDetailsState.displaySerie,
        gridState = gridState,
        cartes = serieDetailsState.cartes,
        header = { SerieHeader(serieDetailsState.serie, onSerieClick, serieDetailsState) },
        showPrices = showPrices,
        compactLayout = compactLayout,
        hasFilters = true,
        selectionState = selectionState,
        callbacks = callbacks
    )
}
