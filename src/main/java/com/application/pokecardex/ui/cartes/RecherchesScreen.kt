/*
 * RecherchesScreen keeps the typed text, the chosen search kind and the filters-dialog flag, and
 * wires them to RechercheViewModel. RecherchesContent holds no state of its own: it draws the top
 * bar, the kind chips, the text field and the results from what it is given, and reports edits and
 * searches through its lambdas. Typing only updates the saved text. A search starts from the
 * keyboard's search action, the search button, or a chip tap. Opening the filters first points the
 * filters view model at a fresh FilterBy marked notSaved, then shows the dialog.
 */
package com.application.pokecardex.ui.cartes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.FormatListBulleted
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.application.pokecardex.R
import com.application.pokecardex.base.DisplayCards
import com.application.pokecardex.database.dao.CarteDetailedWithWishes
import com.application.pokecardex.ui.compose.FilterIconButton
import com.application.pokecardex.ui.listes.ListeCartesScreenCallbacks
import com.application.pokecardex.ui.series.compose.ListOfCards
import com.application.pokecardex.ui.series.compose.ListeCartesCallbacks
import com.application.pokecardex.ui.series.compose.filtersSelectionDialog
import com.application.pokecardex.ui.series.vm.FilterBy
import com.application.pokecardex.ui.series.vm.FiltersSelectionViewModel

/**
 * The search section on its view model: the text and the kind of search are kept here, a search
 * runs when asked (or when the kind changes). The filter button opens the filters that the results
 * pass, the unsaved ones that the lists share.
 */
@Composable
fun RecherchesScreen(
    viewModel: RechercheViewModel,
    filtersViewModel: FiltersSelectionViewModel,
    callbacks: ListeCartesScreenCallbacks,
    isCompact: Boolean = true,
) {
    // Null until the first search, so the results area and the display and filter buttons stay
    // hidden until then.
    val state by viewModel.state.collectAsState()
    val selection by viewModel.multipleSelectionState.collectAsState()
    // rememberSaveable keeps the text and the search kind across activity recreation.
    var text by rememberSaveable { mutableStateOf("") }
    var searchType by rememberSaveable { mutableStateOf(SearchType.NOM) }
    // Plain remember, so after a configuration change the flag starts false again and the dialog
    // is not shown.
    var showFiltersScreen by remember { mutableStateOf(false) }
    // The search lambda sets the kind before searching so the chosen chip lights at once.
    // exactSearch is always false here, so names always match inside longer names. callbacks.copy
    // replaces only the display switch and the filters opener.
    RecherchesContent(
        text, state, true, listOf(SearchType.NOM, SearchType.ILLUSTRATEUR), searchType,
        { value, type -> text = value; searchType = type },
        { value, type -> searchType = type; viewModel.search(SearchMode(value, type, exactSearch = false)) },
        callbacks.navigateBack, selection, callbacks.copy(onSwitchDisplay = viewModel::changeDisplay, showFiltersScreen = {
            filtersViewModel.setFilter(FilterBy(), null, notSaved = true)
            showFiltersScreen = true
        }), isCompact
    )
    // The dialog stays while the flag is true; its dismiss callback clears the flag.
    if (showFiltersScreen) {
        filtersSelectionDialog(filtersViewModel) { showFiltersScreen = false }
    }
}

/**
 * The search's body: the kinds of search offered, the text, and the cards found in the card grid
 * the series use (nothing until a search is made, the empty text when none matches). At the root
 * the navigation icon opens the menu, else it closes the search; the filter button, lit when the
 * results' filters aren't the defaults, calls showFiltersScreen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecherchesContent(
    text: String,
    state: SearchDetailsState?,
    isRoot: Boolean,
    searchTypes: List<SearchType>,
    searchType: SearchType,
    onValueChange: (String, SearchType) -> Unit,
    onSearch: (String, SearchType) -> Unit,
    onClose: () -> Unit,
    selectionState: MultipleSelectionState,
    callbacks: ListeCartesScreenCallbacks,
    isCompact: Boolean,
    gridState: LazyGridState = rememberLazyGridState(),
) {
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.recherche)) },
            navigationIcon = {
                IconButton(onClick = if (isRoot) callbacks.openMenu else onClose) {
                    // The icon follows the same isRoot test as the click, so a menu icon always
                    // opens the menu and an arrow always closes.
                    Icon(if (isRoot) Icons.Filled.Menu else Icons.AutoMirrored.Filled.ArrowBack, null)
                }
            },
            actions = {
                if (state != null) {
                    // Both the display switch and the filter button appear only once state exists,
                    // that is, after a search.
                    IconButton(onClick = callbacks.onSwitchDisplay) {
                        Icon(
                            when (state.displayCartes) {
                                DisplayCards.LIST -> Icons.Filled.Image
                                DisplayCards.GRID -> Icons.AutoMirrored.Filled.FormatListBulleted
                                DisplayCards.PICTURES -> Icons.Filled.GridView
                            }, null
                        )
                    }
                    // Receives the filters combined into state by the view model, the same ones
                    // the results were filtered with.
                    FilterIconButton(state.filters, callbacks.showFiltersScreen)
                }
            }
        )
    }) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = 8.dp)) {
                Text(stringResource(R.string.search_by))
                // A chip tap searches with the current text and that chip's kind. Tapping the
                // already selected chip with unchanged text yields an equal SearchMode, which the
                // view model's StateFlow drops, so no new query runs.
                searchTypes.forEach { type ->
                    FilterChip(
                        selected = type == searchType,
                        onClick = { onSearch(text, type) },
                        label = { Text(stringResource(if (type == SearchType.NOM) R.string.search_by_name else R.string.search_by_illustrateur)) },
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(8.dp)) {
                // Edits pass the current kind along, so the text and kind held by the screen
                // change together. The number hint shows only for name searches, because only they
                // try the number pattern.
                TextField(
                    value = text,
                    onValueChange = { onValueChange(it, searchType) },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    supportingText = if (searchType == SearchType.NOM) {
                        { Text(stringResource(R.string.search_by_number)) }
                    } else null,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onSearch(text, searchType) })
                )
                // Same call as the keyboard's search action, with the current text and kind.
                TextButton(onClick = { onSearch(text, searchType) }) { Text(stringResource(R.string.recherche)) }
            }
            if (state != null) {
                // hasFilters receives whether the query found cards before filtering, not whether
                // any filter is set. Each card is wrapped with a null second argument. The header
                // is empty.
                ListOfCards(
                    display = state.displayCartes,
                    gridState = gridState,
                    cartes = state.cartes.map { CarteDetailedWithWishes(it, null) },
                    header = {},
                    showPrices = true,
                    compactLayout = isCompact,
                    hasFilters = state.hasCards,
                    selectionState = selectionState,
                    callbacks = ListeCartesCallbacks(
                        onNavigateToCarte = callbacks.onNavigateToCarte,
                        onAddCard = callbacks.onAddCard,
                        onWishClick = callbacks.wishClickListener,
                        onLongClickListener = callbacks.onLongClickListener
                    ),
                    emptyText = { Text(stringResource(R.string.empty_research)) }
                )
            }
        }
    }
}
