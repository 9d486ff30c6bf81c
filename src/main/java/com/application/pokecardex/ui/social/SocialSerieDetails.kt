/*
 * Shows the details of one series from an already-built SerieDetailsState: a top bar with the
 * series name, an optional back button and a filter action, above the card grid from
 * serieDetailsCards. Every user action is passed to the caller's lambdas, so navigation and filter
 * state are kept outside this composable.
 */
package com.application.pokecardex.ui.social

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.ui.compose.FilterIconButton
import com.application.pokecardex.ui.series.compose.ListeCartesCallbacks
import com.application.pokecardex.ui.series.compose.serieDetailsCards
import com.application.pokecardex.ui.social.viewmodel.SerieDetailsState

/**
 * Holds no state of its own, so the caller has to remember gridState to keep the scroll position
 * across recompositions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SocialSerieDetails(
    serieDetailsState: SerieDetailsState,
    useDisplayName: Boolean,
    gridState: LazyGridState,
    onNavigateToCarte: (CarteDetailedEntity) -> Unit,
    navigateBack: () -> Unit,
    toggleFilter: () -> Unit,
    showBackButton: Boolean,
) {
    // The title uses nomSerieFR when useDisplayName is true and nomSerieUS otherwise, and long
    // names are cut at two lines with an ellipsis.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = if (useDisplayName) serieDetailsState.serie.nomSerieFR else serieDetailsState.serie.nomSerieUS,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                },
                navigationIcon = {
                    if (showBackButton) {
                        // Drawn only when showBackButton is true; otherwise the navigation slot
                        // stays empty and navigateBack cannot be triggered from here.
                        IconButton(onClick = navigateBack) {
                            // With a null contentDescription, accessibility services get no label
                            // for this button.
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                },
                actions = {
                    FilterIconButton(serieDetailsState.filters, { toggleFilter() })
                }
            )
        },
        content = { innerPadding ->
            Column(Modifier.padding(innerPadding)) {
                // The grid gets selectionState = null and a ListeCartesCallbacks built with only
                // onNavigateToCarte. The innerPadding applied to the Column keeps it from drawing
                // under the top bar.
                serieDetailsCards(
                    gridState,
                    serieDetailsState,
                    selectionState = null,
                    callbacks = ListeCartesCallbacks(
                        onNavigateToCarte = onNavigateToCarte
                    )
                )
            }
        }
    )
}
