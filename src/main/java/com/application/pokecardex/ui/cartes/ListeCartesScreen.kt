package com.application.pokecardex.ui.cartes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.automirrored.filled.FormatListBulleted
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Image

import com.application.pokecardex.R
import com.application.pokecardex.base.DisplayCards
import com.application.pokecardex.ui.LocalPreferencesManager
import com.application.pokecardex.ui.compose.EmptyScaffold
import com.application.pokecardex.ui.compose.FilterIconButton
import com.application.pokecardex.ui.series.compose.ListeCartesCallbacks
import com.application.pokecardex.ui.series.compose.filtersSelectionDialog
import com.application.pokecardex.ui.series.compose.serieDetailsCards
import com.application.pokecardex.ui.series.vm.FiltersSelectionViewModel

/**
 * Shows one series' cards with a top bar whose actions switch between normal browsing and multiple
 * selection, and a filters dialog on top; until the series state is loaded an empty scaffold with
 * the app name is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("LongParameterList", "LongMethod")
fun ListeCartesScreen(
    serieId: Int,
    listeCartesViewModel: ListeCartesViewModel,
    filtersViewModel: FiltersSelectionViewModel,
    isRoot: Boolean,
    isCompact: Boolean,
    callbacks: ListeCartesScreenCallbacks,
    snackbarHostState: SnackbarHostState,
    gridState: LazyGridState,
    onFilterClick: () -> Unit
) {
    val serieDetailsState by listeCartesViewModel.serieDetailsState.collectAsState()
    var menuExpanded by remember { mutableStateOf(false) }
    val selectionMultiple by listeCartesViewModel.multipleSelectionState.collectAsState()
    var showFiltersScreen by remember {
        mutableStateOf(false)
    }
    // Wrapped as a composable lambda because the preferences manager is read from a composition
    // local, which can only be accessed inside composition.
    val isFrench = @Composable { LocalPreferencesManager.current.isFrench() }

    // Keyed on serieId so a new series is loaded and any error from the previous one is cleared
    // only when the id changes, not on every recomposition.
    LaunchedEffect(key1 = serieId) {
        listeCartesViewModel.selectSerie(serieId)
        listeCartesViewModel.ignoreError()
    }
    serieDetailsState?.let { serieDetails ->
        Scaffold(topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = (if (isFrench()) serieDetails.serie.nameFr else serieDetails.serie.nameUs).trim(),
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                },
                navigationIcon = if (!isRoot) {
                    {
                        IconButton(onClick = { callbacks.navigateBack() }) {
                            Icon(Icons.Filled.ArrowBack, null)
                        }
                    }
                } else {
                    {}
                },
                actions = {
                    if (!selectionMultiple.isActive) {
                        IconButton(onClick = { listeCartesViewModel.changeDisplay() }) {
                            // Icon shows the display mode reached by the next click
                            Icon(
                                when (serieDetails.displaySerie) {
                                    DisplayCards.LIST -> Icons.Filled.Image
                                    DisplayCards.GRID -> Icons.AutoMirrored.Filled.FormatListBulleted
                                    DisplayCards.PICTURES -> Icons.Filled.GridView
                                }, null
                            )
                        }
                        // The filter button is present in both top bar modes so filters can be
                        // changed while cards are being selected.
                        FilterIconButton(serieDetails.filters) {
                            onFilterClick()
                            showFiltersScreen = true
                        }
                        // The overflow menu button exists only outside selection mode, but the
                        // menu itself is declared after both branches; it stays closed in
                        // selection mode because the menu item that enters that mode closes it
                        // first.
                        IconButton(onClick = { menuExpanded = !menuExpanded }) {
                            Icon(Icons.Filled.MoreVert, null)
                        }
                    } else {
                        FilterIconButton(serieDetails.filters) {
                            onFilterClick()
                            showFiltersScreen = true
                        }
                        IconButton(onClick = { listeCartesViewModel.selectAll() }) {
                            Icon(Icons.Filled.Check, null)
                        }
                        IconButton(onClick = { listeCartesViewModel.unselectAll() }) {
                            Icon(Icons.Filled.Clear, null)
                        }
                        // Leaves selection mode; the same toggle that entered it from the menu.
                        IconButton(onClick = { listeCartesViewModel.toggleSelectionMultiple() }) {
                            Icon(Icons.Filled.Close, null)
                        }
                    }
                    DropdownMenu(
                        expanded = menuExpanded,
                        onDismissRequest = { menuExpanded = false }) {
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.menu_serie)) },
                            onClick = {
                                callbacks.multipleSelectionAction(serieId)
                                menuExpanded = false
                            })
                        // The menu is closed before the mode switch so it is not left expanded
                        // when the top bar swaps to the selection actions.
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.menu_selection_multiple)) },
                            onClick = {
                                menuExpanded = false
                                listeCartesViewModel.toggleSelectionMultiple()
                            })
                    }
                })
        },
            snackbarHost = {
                SnackbarHost(hostState = snackbarHostState, snackbar = { Snackbar(it) })
            },
            floatingActionButton = {
                if (selectionMultiple.hasSelection) {
                    ExtendedFloatingActionButton(
                        text = { Text(stringResource(R.string.add)) },
                        icon = { Icon(Icons.Default.Add, null) },
                        onClick = {
                            callbacks.onValidateSelection(selectionMultiple.selectedIds)
                        })
                }
            }) { innerPadding ->
            Column(
                modifier = Modifier.padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                serieDetailsCards(
                    gridState, serieDetails = serieDetails, multipleSelection = selectionMultiple,
                    isCompact = isCompact, onNavigateToCarte = {
                        callbacks.onNavigateToCarte(it)
                    }, onListenerCallbacks = ListeCartesCallbacks(onClickListener = { carte ->
                        if (selectionMultiple.isActive) {
                            listeCartesViewModel.selectCarte(carte.carte.id)
                            return@ListeCartesCallbacks
                        }
                        callbacks.onCarteClick(carte)
                    }, onWishClickListener = { carte ->
                        if (selectionMultiple.isActive) {
                            listeCartesViewModel.selectCarte(carte.carte.id)
                            return@ListeCartesCallbacks
                        }
                        callbacks.onWishClick(carte)
                    }, onLongClickListener = { carte ->
                        if (selectionMultiple.isActive) {
                            listeCartesViewModel.selectCarte(carte.carte.id)
                            return@ListeCartesCallbacks
                        }
                        callbacks.onLongClickListener(carte)
                    }, onAddCardListener = {
                        callbacks.onAddCard(it)
                    })
                )
            }
            // The dialog is drawn inside the scaffold content and stays until its dismiss callback
            // resets the flag.
            if (showFiltersScreen) {
                filtersSelectionDialog(filtersViewModel) {
                    showFiltersScreen = false
                }
            }
        }
    }
        ?: EmptyScaffold { Text(stringResource(R.string.app_name)) }
}
