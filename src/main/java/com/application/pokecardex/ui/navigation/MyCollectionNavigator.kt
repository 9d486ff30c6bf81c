/*
 * Shows the user's card collection and a card-details pane side by side or one at a time,
 * depending on the layout chosen by an adaptive supporting-pane scaffold. The main pane renders
 * MyCollectionScreen from the collection view model's state flow. Clicking a card forwards it to
 * the caller's callbacks, then asks the navigator to show the supporting pane. Back presses go to
 * the scaffold navigator while it has history. Slider position, last known width and the filters
 * dialog flag are remembered at this level, so they persist while panes are swapped.
 */
package com.application.pokecardex.ui.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.PaneAdaptedValue
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.material3.adaptive.layout.SupportingPaneScaffold
import androidx.compose.material3.adaptive.layout.SupportingPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.rememberSupportingPaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.ui.MainNavigation
import com.application.pokecardex.ui.cartes.MyCollectionScreen
import com.application.pokecardex.ui.cartes.MyCollectionViewModel
import com.application.pokecardex.ui.listes.ListeCartesScreenCallbacks
import com.application.pokecardex.ui.series.compose.filtersSelectionDialog
import com.application.pokecardex.ui.series.vm.FiltersSelectionViewModel
import com.application.pokecardex.ui.social.viewmodel.MainViewModel

/**
 * Navigateur pour la gestion des listes de cartes.
 *
 * Gère la navigation entre différents écrans via un [ThreePaneScaffoldNavigator]
 * qui s'adapte à la taille de l'écran (mobile, tablette, foldable).
 *
 * Écrans disponibles :
 * - [MyCollectionScreen] : Liste de mes cartes
 * - [CarteDetailsPane] : Détails d'une carte
 *
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun MyCollectionNavigator(
    mainViewModel: MainViewModel,
    viewModelFactory: ViewModelProvider.Factory,
    scaffoldDirective: PaneScaffoldDirective,
    onBackPressed: () -> Unit,
    initialTarget: MainNavigation.CardDetails?,
    isNavigatingToASpecificListe: Boolean,
    filtersViewModel: FiltersSelectionViewModel,
    openMenuWhileInCarteDetails: Boolean,
    screenCallbacks: ListeCartesScreenCallbacks,
) {
    // Remembered outside AnimatedPane, so the grid's scroll position survives when the navigator
    // hides the main pane and later shows it again.
    val detailPaneListState = rememberLazyGridState()

    // Remembered state initialised from isNavigatingToASpecificListe: setting it to false inside the
    // dismiss callback triggers recomposition and keeps the dialog hidden.
    var showFiltersScreen by remember { mutableStateOf(isNavigatingToASpecificListe) }

    // Built through the given factory and scoped to the current ViewModelStoreOwner, so
    // recomposition returns the same instance and the same state flow.
    val viewModel: MyCollectionViewModel = viewModel(factory = viewModelFactory)

    // Zero means the slider has not been initialised yet; the width callback relies on this.
    var sliderPosition by remember { mutableFloatStateOf(0f) }

    // Last width seen by the width callback, used to detect layout changes such as a fold or
    // rotation.
    var maxWidth by remember { mutableFloatStateOf(0f) }

    // Each new emission from the view model's state triggers a recomposition of the collection
    // screen.
    val myCollectionState by viewModel.state.collectAsState()

    val navigator = rememberSupportingPaneScaffoldNavigator(scaffoldDirective = scaffoldDirective)

    // Enabled only while the navigator has somewhere to go back to. When it is disabled, the back
    // press reaches other registered handlers instead.
    BackHandler(navigator.canNavigateBack()) {
        navigator.navigateBack()
    }

    // The supporting pane passes isEditable as true only when the main pane is hidden, that is,
    // when the details take the whole layout.
    SupportingPaneScaffold(
        directive = navigator.scaffoldDirective,
        value = navigator.scaffoldValue,
        mainPane = {
            AnimatedPane(
                Modifier.safeDrawingPadding(),
            ) {
                // The outer callback runs first, then the navigator switches to the supporting
                // pane. On a single-pane layout this hides the list.
                val onCardClicked: (CarteDetailedEntity) -> Unit = { carte: CarteDetailedEntity ->
                    screenCallbacks.onNavigateToCarte(carte)
                    navigator.navigateTo(SupportingPaneScaffoldRole.Supporting)
                }

                // The callbacks object is rebuilt so that back uses onBackPressed and card clicks
                // also drive the navigator. Other fields of screenCallbacks are not forwarded
                // here.
                MyCollectionScreen(
                    myCollectionState = myCollectionState,
                    openMenu = screenCallbacks.openMenu,
                    listScrollableState = detailPaneListState,
                    onFilterSelected = { filterType, value -> viewModel.onFilterSelected(filterType, value) },
                    onFilterToggled = { filterType, isSelected -> viewModel.onFilterToggled(filterType, isSelected) },
                    callbacks = ListeCartesScreenCallbacks(
                        navigateBack = onBackPressed,
                        onNavigateToCarte = onCardClicked,
                    ),
                    sliderPosition = sliderPosition,

                    // Réinitialise la position du curseur lorsque la largeur disponible change
                    onScreenAvailableWidth = { width, y ->
                        if (sliderPosition == 0f || width.value != maxWidth) {
                            // Example: the first report with width 400 and y 120 sets the slider
                            // to 120. A later report with width 400 keeps whatever value the user
                            // chose. A report with width 600 resets the slider to the new y.
                            sliderPosition = y
                            // Stored so the next call can compare widths.
                            maxWidth = width.value
                        }
                    },
                    onSliderValueChange = { sliderPosition = it },

                    )

                // The dialog stays in composition only while the flag is true.
                if (showFiltersScreen) {
                    filtersSelectionDialog(
                        filtersViewModel = filtersViewModel,
                    ) {
                        // Clearing the flag removes the dialog on the next recomposition. Because
                        // the flag is remembered, the dialog does not reopen on later
                        // recompositions.
                        showFiltersScreen = false
                    }
                }
            }
        },

        supportingPane = {
            val cardDetailsSelected = navigator.scaffoldValue[SupportingPaneScaffoldRole.Main] == PaneAdaptedValue.Hidden

            val onCardClicked: (CarteDetailedEntity) -> Unit = {
                screenCallbacks.onNavigateToCarte(it)
            }
            CarteDetailsPane(
                mainViewModel = mainViewModel,
                viewModelFactory = viewModelFactory,
                isEditable = cardDetailsSelected,
                details = initialTarget,
                isCollection = openMenuWhileInCarteDetails,
                onBackPressed = { navigator.navigateBack() },
                onSelectCard = onCardClicked,
                screenCallbacks = screenCallbacks,
            )
        },
    )
}
