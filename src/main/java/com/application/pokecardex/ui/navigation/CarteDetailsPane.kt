/*
 * Renders the card-detail pane of an adaptive three-pane scaffold, backed by MainViewModel. When a
 * card is selected, an effect asks the view model to load it, and the collected details state
 * flows back into CarteDetails, which shows the cards in a pager. Which callbacks CarteDetails
 * receives depends on whether the card belongs to the current user or comes from a social view.
 * Load errors reported through the view model's error state appear as a snackbar. With nothing
 * selected, the pane may instead show an empty placeholder.
 */
package com.application.pokecardex.ui.navigation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider

import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.ui.LocalPreferencesManager
import com.application.pokecardex.ui.MainNavigation
import com.application.pokecardex.ui.compose.EmptyScaffold
import com.application.pokecardex.ui.compose.SnackbarVisualsWithError
import com.application.pokecardex.ui.listes.ListeCartesScreenCallbacks
import com.application.pokecardex.ui.social.CarteDetails
import com.application.pokecardex.ui.social.viewmodel.MainViewModel

/**
 * Runs inside the scaffold's scope so that AnimatedPane and preferredWidth are available, letting
 * the scaffold animate this pane in and out.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun ThreePaneScaffoldScope.CarteDetailsPane(
    mainViewModel: MainViewModel,
    viewModelFactory: ViewModelProvider.Factory,
    isEditable: Boolean,
    details: MainNavigation.CardDetails?,
    isCollection: Boolean,
    onBackPressed: () -> Unit,
    onSelectCard: (CarteDetailedEntity) -> Unit,
    screenCallbacks: ListeCartesScreenCallbacks,
    showEmptyPane: Boolean = true,
) {
    // With no selection the pane asks for only 1 dp, so the scaffold gives the room to the other
    // panes; Dp.Unspecified leaves the width to the scaffold.
    AnimatedPane(
        modifier = Modifier.preferredWidth(if (details == null) 1.dp else Dp.Unspecified)
    ) {
        // Both flows are collected as Compose state, so a new emission recomposes this pane.
        val state = mainViewModel.getCarteDetailsState().collectAsState()
        val error = mainViewModel.getErrorState().collectAsState()
        // Read here during composition, because the effect's coroutine below cannot call
        // stringResource.
        val errorMessage = stringResource(R.string.general_error)
        // A card that fails to load says so, once.
        LaunchedEffect(error.value) {
            if (error.value != null) {
                mainViewModel.snackbarHostState.showSnackbar(SnackbarVisualsWithError(errorMessage, true))
                // showSnackbar suspends until the snackbar is dismissed or acted on, so the error
                // is released only after it has been shown.
                mainViewModel.ignoreError()
            }
        }
        // A null selection skips loading entirely, so no stale request is issued.
        if (details != null) {
            // Load the card details whenever details change
            LaunchedEffect(details) {
                // The effect is keyed on details, so a different selection cancels any load still
                // running and starts a new one.
                mainViewModel.loadCardDetails(
                    details.idCard,
                    details.idSerie,
                    details.idListe,
                    details.zone,
                    details.social
                )
            }
            // The state stays null until the first load completes; until then the pane renders
            // nothing.
            state.value?.let { carteState ->
                // Create new pagerState when uuid changes
                val pagerState = remember(carteState.uuid) {
                    // For example, startIndex 3 with 10 cartes opens on the fourth of ten pages. A
                    // recomposition with the same uuid keeps the existing pager and its scroll
                    // position.
                    PagerState(currentPage = carteState.startIndex) { carteState.cartes.size }
                }
                val onAddCard: (CarteDetailedEntity) -> Unit = {
                    screenCallbacks.onAddCard(it)
                }
                val wishClickListener: (CarteDetailedEntity) -> Unit = {
                    screenCallbacks.wishClickListener(it)
                }
                // Only the owner gets the add, wish, grade and ajout callbacks; other users get
                // no-ops or null for each, with collection and the fourth flag forced to false, so those
                // actions stay unavailable.
                if (!details.social) {
                    // The language flag comes from the preferences composition local, so the text
                    // follows the user's setting.
                    CarteDetails(
                        viewModelFactory,
                        carteState,
                        LocalPreferencesManager.current.isFrench(),
                        true,
                        onBackPressed,
                        isEditable,
                        onAddCard,
                        wishClickListener,
                        mainViewModel::removeWishedCard,
                        { screenCallbacks.onClickGotWish(it) },
                        { ajout -> mainViewModel.addAjout(ajout, check = true) },
                        mainViewModel::deleteAjout,
                        mainViewModel::addGrade,
                        { ajout -> mainViewModel.addAjout(ajout) },
                        screenCallbacks.cartesOnLongClickListener,
                        onSelectCard,
                        pagerState
                    )
                } else {
                    // Only the back, long-click, selection and pager arguments stay the same as in
                    // the owner branch.
                    CarteDetails(
                        viewModelFactory,
                        carteState,
                        false,
                        false,
                        onBackPressed,
                        isEditable,
                        {},
                        {},
                        {},
                        {},
                        null,
                        null,
                        null,
                        null,
                        screenCallbacks.cartesOnLongClickListener,
                        onSelectCard,
                        pagerState
                    )
                }
            }
        } else if (showEmptyPane) {
            // No card selected
            EmptyScaffold {
            }
        }
    }
}
