package com.application.pokecardex.ui.listes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.FormatListBulleted
import androidx.compose.material.icons.filled.Deselect
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.HighlightAlt
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.application.pokecardex.ui.LocalPreferencesManager
import com.application.pokecardex.ui.cartes.MultipleSelectionState
import com.application.pokecardex.ui.series.compose.ListeCartesCallbacks
import com.application.pokecardex.ui.series.compose.filtersSelectionDialog
import com.application.pokecardex.ui.series.compose.listeDetailsCards
import com.application.pokecardex.ui.series.vm.FilterBy
import com.application.pokecardex.ui.series.vm.FiltersSelectionViewModel
import com.application.pokecardex.ui.compose.FilterIconButton
import com.application.pokecardex.base.DisplayCards

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListeCartesInListeScreen(
    filtersViewModel: FiltersSelectionViewModel,
    state: ListeDetailsState,
    selectionMultiple: MultipleSelectionState,
    showSerie: Boolean,
    callbacks: ListeCartesScreenCallbacks,
    showBackButton: Boolean,
    gridState: LazyGridState
) {
    val preferencesManager = LocalPreferencesManager.current
    // Read on each recomposition, so a change of the preference updates the title without
    // reopening the screen.
    val useLocalName = preferencesManager.isFrench()

    // Both flags are kept across recompositions but not across configuration changes, so the menu
    // and filter dialog close on rotation.
    var menuExpanded by remember { mutableStateOf(false) }
    var showFiltersScreen by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = if (useLocalName) state.liste.localName else state.liste.name,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )

                },
                actions = {
                    if (!selectionMultiple.isActive) {
                        IconButton(onClick = { callbacks.changeDisplayMode() }) {
                            Icon(
                                imageVector = when (state.displayCards) {
                                    DisplayCards.LIST -> Icons.Default.Image
                                    DisplayCards.GRID -> Icons.AutoMirrored.Filled.FormatListBulleted
                                    DisplayCards.PICTURES -> Icons.Default.GridView
                                },
                                contentDescription = null
                            )
                        }

                        FilterIconButton(state.filters) { showFiltersScreen = true }

                        // Toggles rather than only opening, so a second tap on the icon closes the
                        // menu.
                        IconButton(onClick = { menuExpanded = !menuExpanded }) {
                            Icon(
                                imageVector = Icons.Default.MoreVert,
                                contentDescription = "Menu icon"
                            )
                        }
                    } else {
                        // The filter button stays available in both modes, so the list can be
                        // narrowed while cards are being selected.
                        FilterIconButton(state.filters) { showFiltersScreen = true }

                        IconButton(onClick = { callbacks.selectAll() }) {
                            Icon(
                                imageVector = Icons.Default.SelectAll,
                                contentDescription = "Tout sélectionner"
                            )
                        }

                        IconButton(onClick = { callbacks.invertSelection() }) {
                            Icon(
                                imageVector = Icons.Default.HighlightAlt,
                                contentDescription = "Inverser"
                            )
                        }

                        // Leaves selection mode through the same toggle the menu uses to enter it.
                        IconButton(onClick = { callbacks.toggleMultipleSelection() }) {
                            Icon(
                                imageVector = Icons.Default.Deselect,
                                contentDescription = "Déselectionner tout"
                            )
                        }
                    }
                    DropdownMenu(
                        expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                        // Closes the menu before switching mode, since the overflow button is
                        // hidden while selection is active and could no longer dismiss it.
                        DropdownMenuItem(text = { Text("Mode multi-selection") }, onClick = {
                            menuExpanded = false
                            callbacks.toggleMultipleSelection()
                        })
                    }
                },
                navigationIcon = {
                    if (showBackButton) {
                        // Hidden when showBackButton is false, which leaves the top bar without a
                        // navigation icon.
                        IconButton(onClick = callbacks.navigateBack) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.FormatListBulleted,
                                contentDescription = "Liste icon"
                            )
                        }
                    }
                }
            )
        }, floatingActionButton = {

            if (selectionMultiple.hasSelection) {
                // Shown only while at least one card is selected. It passes the current selected
                // ids to the action, so an empty selection never reaches it.
                ExtendedFloatingActionButton(text = { Text("Action") }, icon = {
                    Icon(
                        imageVector = Icons.Default.GridView,
                        contentDescription = "Grille icon"
                    )
                }, onClick = {
                    callbacks.multipleSelectionAction(selectionMultiple.selectedIds)
                })
            }
        }
    ) { it ->
        Column(
            modifier = Modifier
                .padding(paddingValues = it),
            verticalArrangement = Arrangement.Top
        ) {

            // While multiple selection is active, a tap, add or wish click on a card only toggles
            // that card's id in the selection, so no navigation or collection change happens until
            // selection mode is left. Long clicks are passed through unchanged in both modes.
            listeDetailsCards(
                gridState = gridState,
                state = state,
                selectionMultiple = selectionMultiple,
                separatorSerieName = showSerie,
                isListe = true,
                callbacks = ListeCartesCallbacks(
                    onNavigateToCarte = {
                        if (selectionMultiple.isActive) {
                            // Selection is keyed by carte.id, so a card that appears twice in the
                            // list is selected or cleared as one.
                            callbacks.toggleSelectionValue(it.carte.id)
                        } else {
                            callbacks.onNavigateToCarte(it)
                        }
                    },
                    onAddCard = {
                        if (selectionMultiple.isActive) {
                            callbacks.toggleSelectionValue(it.carte.id)
                        } else {
                            callbacks.onAddCard(it)
                        }
                    },
                    onWishClick = {
                        if (selectionMultiple.isActive) {
                            callbacks.toggleSelectionValue(it.carte.id)
                        } else {
                            callbacks.wishClickListener(it)
                        }
                    },
                    onLongClickListener = callbacks.cartesOnLongClickListener

                )
            )
        }

        if (showFiltersScreen) {
            // Restrict the filters to the cards of this list
            SideEffect {
                // Runs after every successful recomposition while the dialog is shown, so the list
                // scope is re-applied each time rather than once. FilterBy(0, state.liste.id)
                // narrows the filter choices to this list's cards.
                filtersViewModel.setFilter(
                    FilterBy(0, state.liste.id), null
                )
            }
            // Closing the dialog only clears showFiltersScreen; the scope set above is left on the
            // view model.
            filtersSelectionDialog(
                filtersSelectionViewModel = filtersViewModel,
                closeDialog = { showFiltersScreen = false }
            )
        }
    }
}
