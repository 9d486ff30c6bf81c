/*
 * Shows either the curated lists or, once one is opened, that list's cards. The view model
 * supplies the lists with their selected flags, the details of the selected list and the
 * multiple-selection state. This composable keeps only the opened id, and the detail screen
 * appears only when the emitted details belong to that id. A row click, the back key and the back
 * button move between the two views by setting or clearing that id.
 */
package com.application.pokecardex.ui.listes

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.application.pokecardex.R
import com.application.pokecardex.ui.LocalPreferencesManager
import com.application.pokecardex.ui.series.vm.FiltersSelectionViewModel

/**
 * The curated lists, the ones chosen first (the box chooses); a list opens its cards, whose list
 * icon comes back here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListesScreen(
    viewModel: ListesCartesViewModel,
    filtersViewModel: FiltersSelectionViewModel,
    callbacks: ListeCartesScreenCallbacks,
) {
    val listes by viewModel.listes.collectAsState()
    val details by viewModel.listeDetails.collectAsState()
    val selection by viewModel.multipleSelectionState.collectAsState()
    // rememberSaveable keeps the opened list across recreation, such as a rotation. A null value
    // means the lists are shown.
    var openedId by rememberSaveable { mutableStateOf<Long?>(null) }
    // This is declared above the branch so it outlives a switch between the two views. The same
    // scroll state is handed to whichever list is opened next.
    val gridState = rememberLazyGridState()
    val french = LocalPreferencesManager.current.isFrench()
    // Stale or late details never show. For example, with openedId 5 and details still for list 3,
    // opened is null and the lists stay on screen until details for list 5 arrive.
    val opened = details?.takeIf { it.liste.idListe == openedId }
    if (opened != null) {
        // This is composed only while a list is open, so the back key closes the list instead of
        // leaving the screen.
        BackHandler { openedId = null }
        // The caller's callbacks are kept, except that back, display switching and card selection
        // are routed to this view model and this screen.
        ListeCartesInListeScreen(
            filtersViewModel, opened, selection, showSerie = true,
            callbacks.copy(
                navigateBack = { openedId = null },
                onSwitchDisplay = viewModel::changeDisplay,
                toggleMultipleSelection = viewModel::toggleSelectionMultiple,
                toggleSelectionValue = viewModel::selectCarte,
                unselectAll = viewModel::unselectAll
            ),
            showBackButton = true, gridState = gridState
        )
    } else {
        Scaffold(topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.listes)) },
                navigationIcon = { IconButton(onClick = callbacks.openMenu) { Icon(Icons.Filled.Menu, null) } }
            )
        }) { padding ->
            LazyColumn(modifier = Modifier.padding(padding)) {
                // Each entry destructures into the list and its selected flag. The checkbox
                // ignores the value it is given and toggles, so what it shows comes only from the
                // next listes emission.
                items(listes) { (liste, selected) ->
                    ListItem(
                        headlineContent = { Text(if (french) liste.nom else liste.nomEn) },
                        supportingContent = { Text(liste.description) },
                        trailingContent = { Checkbox(checked = selected, onCheckedChange = { viewModel.toggleListeSelection(liste) }) },
                        modifier = Modifier.clickable {
                            // The view model gets the id first so it can produce the details that
                            // the opened check waits for.
                            viewModel.setSelectedListeId(liste.idListe)
                            openedId = liste.idListe
                        }
                    )
                }
            }
        }
    }
}
