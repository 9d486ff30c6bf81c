/*
 * Three screens of a friend's shared collection, all driven by SocialViewModel: a menu of routes,
 * the series of one zone, and the graded cards. The series and graded screens start their loads
 * from LaunchedEffect and redraw from the view model's state flows. Opening a card always builds
 * CardDetails with social set and canEdit false.
 */
package com.application.pokecardex.ui.social

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.application.pokecardex.R
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.base.findLangTheme
import com.application.pokecardex.ui.MainNavigation
import com.application.pokecardex.ui.SocialNavigation
import com.application.pokecardex.ui.social.viewmodel.SocialViewModel

/**
 * What a friend's collection offers once their code is found: their World and Japan series and
 * their graded cards.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SocialMenu(
    friendCode: String,
    onNavigate: (Any) -> Unit,
    navigationIcon: @Composable () -> Unit,
) {
    // The title shows the code that was searched for.
    Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.collection_of, friendCode)) }, navigationIcon = navigationIcon) }) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Each label's route object is handed to onNavigate as it is. The two series routes
            // carry the zone's abbreviation, which SocialCollection parses back.
            listOf(
                R.string.series_internationales to SocialNavigation.Collection(LangTheme.WORLD.abrev),
                R.string.series_japonaises to SocialNavigation.Collection(LangTheme.JAPAN.abrev),
                R.string.graded_card to SocialNavigation.Graded
            ).forEach { (label, route) ->
                Button(onClick = { onNavigate(route) }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(label)) }
            }
        }
    }
}

/**
 * The friend's series of the zone (SocialNavigation.Collection's abbreviation); a series shows the
 * friend's copies of its cards, and a card opens read-only.
 */
@Composable
fun SocialCollection(
    viewModel: SocialViewModel,
    collectionZone: String,
    onNavigateToCarte: (MainNavigation.CardDetails) -> Unit,
    navigationIcon: @Composable () -> Unit,
) {
    // An abbreviation that findLangTheme does not know falls back to World.
    val zone = findLangTheme(collectionZone) ?: LangTheme.WORLD
    // Keyed on the zone, so moving to the other zone's route reloads the blocs, while
    // recomposition alone does not.
    LaunchedEffect(zone) { viewModel.loadFriendCollection(zone) }
    val state by viewModel.state.collectAsState()
    val blocs by viewModel.friendBlocs.collectAsState()
    val serie by viewModel.friendSerie.collectAsState()
    // Copied to a local so that the null check can smart-cast it, which a delegated property does
    // not allow.
    val opened = serie
    if (opened != null) {
        // Only while a series is open, back closes it and returns to the list instead of leaving
        // the screen.
        BackHandler { viewModel.closeFriendSerie() }
        // Filtering does nothing here, and each card opens read-only with the series' id.
        SocialSerieDetails(
            opened, state.isFrench, rememberLazyGridState(),
            onNavigateToCarte = {
                onNavigateToCarte(MainNavigation.CardDetails(it.carte.idCarte, social = true, zone = zone, canEdit = false, idSerie = opened.serie.idSerie))
            },
            navigateBack = viewModel::closeFriendSerie, toggleFilter = {}, showBackButton = true
        )
    } else {
        // No header and an empty fold map. Choosing a series fills friendSerie, which swaps this
        // list for the series details.
        ListSeries(
            blocs, state.displaySerie, zone, showHeader = false, displayBlocs = mapOf(),
            onNavigateToSerie = { viewModel.openFriendSerie(it, zone) }, toggleDisplay = viewModel::toggleDisplay,
            title = { Text(stringResource(if (zone == LangTheme.JAPAN) R.string.series_japonaises else R.string.series_internationales)) },
            navigationIcon = navigationIcon, listState = rememberLazyListState()
        )
    }
}

/**
 * The friend's graded cards of both zones; a card opens read-only in its zone.
 */
@Composable
fun SocialGraded(
    viewModel: SocialViewModel,
    onNavigateToCarte: (MainNavigation.CardDetails) -> Unit,
    navigationIcon: @Composable () -> Unit,
) {
    // Runs once when the screen enters composition.
    LaunchedEffect(Unit) { viewModel.loadFriendGraded() }
    val graded by viewModel.friendGraded.collectAsState()
    val (world, japan) = graded
    // A card's zone is found by its id: an id found among World's cards gives World and any other
    // id gives Japan, so an id in both lists opens as World.
    GradedCollectionList(
        world, japan, navigationIcon = navigationIcon, gridState = rememberLazyGridState(),
        navigateToCard = { id ->
            val zone = if (world.any { it.card.carte.idCarte == id }) LangTheme.WORLD else LangTheme.JAPAN
            onNavigateToCarte(MainNavigation.CardDetails(id, social = true, zone = zone, canEdit = false))
        }
    )
}
