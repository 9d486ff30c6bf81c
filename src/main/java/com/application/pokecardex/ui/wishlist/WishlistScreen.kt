/*
 * Renders the wishlist screen from the view model's state flows and sends every user action back
 * to the view model or to the caller's callbacks. The collected state drives three parts. The top
 * bar's actions switch between a selection mode and a normal mode. The card list has a header that
 * is a scrolling row of chips choosing the wishlist shown. A confirmation dialog handles deletion.
 * The dialog is the only state owned here, held in deleting; the rest lives in the view model, and
 * the screen only reads it and calls its methods.
 */
package com.application.pokecardex.ui.wishlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.FormatListBulleted
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.application.pokecardex.R
import com.application.pokecardex.base.DisplayCards
import com.application.pokecardex.database.dao.WishListResume
import com.application.pokecardex.ui.listes.ListeCartesScreenCallbacks
import com.application.pokecardex.ui.series.compose.ListOfCards
import com.application.pokecardex.ui.series.compose.ListeCartesCallbacks

/**
 * The wishlists section: the user's wishlists to choose from, the cards of the one shown (a tap
 * opens a card, or picks it while selecting; the picked ones can be taken out of the wishlist),
 * a new wishlist, the one shown deleted once confirmed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WishlistScreen(
    viewModel: WishlistViewModel,
    callbacks: ListeCartesScreenCallbacks,
    onCreateWishlist: () -> Unit,
) {
    // Each collectAsState makes the screen recompose when its flow emits, so the chips, list,
    // icons and actions follow the view model without extra calls.
    val wishlists by viewModel.wishlists.collectAsState()
    // The wishlist shown can be null. Then no chip is selected and the delete action is left out.
    val shown by viewModel.wishlist.collectAsState()
    val cartes by viewModel.cartes.collectAsState()
    val display by viewModel.displayCards.collectAsState()
    val selection by viewModel.multipleSelectionState.collectAsState()
    // Holds the wishlist waiting for confirmation; null means no dialog. Plain remember keeps it
    // across recompositions.
    var deleting by remember { mutableStateOf<WishListResume?>(null) }
    // Created here so the grid keeps its scroll position across recompositions of ListOfCards.
    val gridState = rememberLazyGridState()

    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.wishlist_bottom_title)) },
            navigationIcon = { IconButton(onClick = callbacks.openMenu) { Icon(Icons.Filled.Menu, null) } },
            actions = {
                if (selection.isActive) {
                    // Disabled while selection mode is on but nothing has been picked yet.
                    IconButton(onClick = viewModel::removeSelected, enabled = selection.hasSelection) {
                        Icon(Icons.Filled.Delete, stringResource(R.string.multiple_selection_action_remove_wishlist))
                    }
                    // The same toggle that opens selection mode closes it here.
                    IconButton(onClick = viewModel::toggleSelectionMultiple) { Icon(Icons.Filled.Close, null) }
                } else {
                    IconButton(onClick = viewModel::changeDisplay) {
                        // The icon follows the current display mode: LIST shows an image icon,
                        // GRID a list icon, and PICTURES a grid icon.
                        Icon(
                            when (display) {
                                DisplayCards.LIST -> Icons.Filled.Image
                                DisplayCards.GRID -> Icons.AutoMirrored.Filled.FormatListBulleted
                                DisplayCards.PICTURES -> Icons.Filled.GridView
                            }, null
                        )
                    }
                    IconButton(onClick = viewModel::toggleSelectionMultiple) {
                        Icon(Icons.Filled.SelectAll, stringResource(R.string.multiple_selection))
                    }
                    IconButton(onClick = onCreateWishlist) { Icon(Icons.Filled.Add, stringResource(R.string.create_wishlist)) }
                    // Deletion is offered only when a wishlist is shown. The tap just records it
                    // in deleting, and the dialog below does the actual deleting.
                    shown?.let { wishlist ->
                        IconButton(onClick = { deleting = wishlist }) {
                            Icon(Icons.Filled.DeleteForever, stringResource(R.string.delete_wishlist))
                        }
                    }
                }
            })
    }) { padding ->
        Column(Modifier.padding(padding)) {
            // The cards arrive as a nullable list, and orEmpty turns null into an empty list, so
            // emptyText appears in that case too. Prices are shown and filters are off. In
            // selection mode, a tap on a card picks it through selectCarte instead of opening it.
            ListOfCards(
                display = display,
                gridState = gridState,
                cartes = cartes.orEmpty(),
                header = {
                    Row(Modifier.horizontalScroll(rememberScrollState())) {
                        // There is one chip per wishlist, selected when its id matches the shown
                        // one. The label appends the card count, so a wishlist named Rares with 12
                        // cards reads Rares (12). The stored icon index goes through iconOf.
                        wishlists.forEach { wishlist ->
                            FilterChip(
                                selected = wishlist.idWishlist == shown?.idWishlist,
                                onClick = { viewModel.chooseWishlist(wishlist.idWishlist) },
                                label = { Text("${wishlist.name} (${wishlist.numberCards})") },
                                leadingIcon = {
                                    Image(painterResource(CreateWishlistModalBottomSheet.iconOf(wishlist.icon)), null, Modifier.size(18.dp))
                                },
                                modifier = Modifier.padding(end = 4.dp)
                            )
                        }
                    }
                },
                showPrices = true,
                compactLayout = false,
                hasFilters = false,
                selectionState = selection,
                callbacks = ListeCartesCallbacks(
                    onNavigateToCarte = {
                        if (selection.isActive) viewModel.selectCarte(it.carte.idCarte) else callbacks.onNavigateToCarte(it)
                    },
                    onAddCard = callbacks.onAddCard,
                    onLongClickListener = callbacks.onLongClickListener
                ),
                emptyText = { Text(stringResource(R.string.no_card_in_wishlist)) }
            )
        }
    }

    // The dialog keeps the wishlist captured when the delete action was tapped, so confirming
    // deletes that one even if another is chosen meanwhile. Every button, and dismissal from
    // outside, resets deleting to null, which removes the dialog.
    deleting?.let { wishlist ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            text = { Text(stringResource(R.string.confirmation_delete_wishlist, wishlist.name)) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.deleteWishlist(wishlist.idWishlist)
                    deleting = null
                }) { Text(stringResource(R.string.oui)) }
            },
            dismissButton = { TextButton(onClick = { deleting = null }) { Text(stringResource(R.string.non)) } }
        )
    }
}
