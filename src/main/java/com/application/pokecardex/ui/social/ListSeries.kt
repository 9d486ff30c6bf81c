/*
 * Renders the series screen: a scaffold whose top bar action switches between list and grid
 * display, an optional floating button, and a body that lists blocs with their series. ListSeries
 * decides how series are filtered by category. For the Japan collection zone it adds two tabs,
 * main series and deck series. Every other zone gets one unfiltered list. DisplaySeries then shows
 * either a progress spinner when no blocs are loaded, or a LazyColumn whose items BuildSeriesList
 * adds to the list scope in a fixed order. The LazyListState comes from the caller and is shared
 * by all three DisplaySeries calls, so the scroll position lives outside these functions.
 */
package com.application.pokecardex.ui.social

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.FormatListBulleted
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo

import com.application.pokecardex.R
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.BlocsWithSeries
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.networking.response.NewsItem
import com.application.pokecardex.ui.compose.BlocSeriesCard
import com.application.pokecardex.ui.compose.CustomTabRow
import com.application.pokecardex.ui.compose.HeightSpacer
import com.application.pokecardex.ui.news.NewsScreen
import com.application.pokecardex.ui.series.adapter.BlocDisplay
import com.application.pokecardex.util.isMediumWidth

/**
 * This top-level screen composable keeps no state of its own except the selected tab, and forwards
 * almost every parameter to DisplaySeries. showActions is derived from whether onFabClick is
 * non-null. Passing a FAB callback therefore both shows the button and makes BuildSeriesList
 * append one extra empty item at the end of the list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListSeries(
    blocs: List<BlocsWithSeries>,
    display: BlocDisplay,
    collectionZone: LangTheme,
    showHeader: Boolean,
    displayBlocs: Map<Int, Boolean?>,
    onNavigateToSerie: (SerieEntity) -> Unit,
    toggleDisplay: () -> Unit,
    title: @Composable (() -> Unit),
    navigationIcon: @Composable (() -> Unit),
    item: NewsItem? = null,
    showFooter: Boolean = false,
    isLoading: Boolean = false,
    onHeaderClick: (BlocEntity) -> Unit = {},
    onFabClick: (() -> Unit)? = null,
    onRefresh: () -> Unit = {},
    onRetry: () -> Unit = {},
    listState: LazyListState
) {

    Scaffold(
        topBar = {
            TopAppBar(
                title = title,
                navigationIcon = navigationIcon,
                actions = {
                    IconButton(onClick = { toggleDisplay() }) {
                        // The icon depends only on the current display: a grid icon while display
                        // is LIST, and a bulleted-list icon for any other value.
                        Icon(
                            if (display == BlocDisplay.LIST) Icons.Filled.GridView else Icons.AutoMirrored.Filled.FormatListBulleted,
                            contentDescription = "Localized description"
                        )
                    }
                }
            )
        },
        floatingActionButton = {
            if (onFabClick != null) {
                // The button is composed only when a callback exists; a null onFabClick leaves the
                // floating button slot empty.
                FloatingActionButton(onClick = onFabClick) {
                }
            }
        }
    ) { contentPadding ->
        var selectedTab by remember { mutableIntStateOf(0) }
        // Index 0 is main series and index 1 is deck series, which matches the when branches
        // below. selectedTab is kept with plain remember, so it starts again at 0 whenever this
        // content leaves composition or the configuration changes.
        val tabs = listOf(stringResource(id = R.string.main_series), stringResource(id = R.string.deck_series))
        // The scaffold's content padding is applied first so that the body sits below the top bar.
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
        ) {
            // Only the Japan zone gets the tabbed split; every other LangTheme value falls through
            // to a single list with no category filter.
            if (collectionZone == LangTheme.JAPAN) {
                CustomTabRow(
                    selectedTabIndex = selectedTab,
                    tabs = {
                        tabs.forEachIndexed { index, tabTitle ->
                            Tab(
                                selected = selectedTab == index,
                                onClick = { selectedTab = index },
                                text = { Text(tabTitle) }
                            )
                        }
                    }, modifier = Modifier.padding(top = 8.dp)
                )
                // The tab row has exactly two tabs, so selectedTab can only be 0 or 1 and one of
                // these branches always runs.
                when (selectedTab) {
                    // The main tab passes deckFilter false, which hides DECK series, and keeps the
                    // caller's news, footer, loading and header flags.
                    0 -> {
                        DisplaySeries(
                            blocs = blocs,
                            onNavigateToSerie = onNavigateToSerie,
                            deckFilter = false,
                            display = display,
                            displayBlocs = displayBlocs,
                            item = item,
                            showFooter = showFooter,
                            isLoading = isLoading,
                            showHeader = showHeader,
                            onHeaderClick = onHeaderClick,
                            onRefresh = onRefresh,
                            onRetry = onRetry,
                            showActions = onFabClick != null, listState = listState
                        )
                    }
                    // The deck tab passes deckFilter true and forces news, the loading card, the
                    // footer and the header off, whatever the caller asked for. Those extras
                    // therefore appear only on the main tab.
                    1 -> {
                        DisplaySeries(
                            blocs = blocs,
                            onNavigateToSerie = onNavigateToSerie,
                            deckFilter = true,
                            display = display,
                            displayBlocs = displayBlocs,
                            item = null,
                            isLoading = false,
                            showFooter = false,
                            showHeader = false,
                            onHeaderClick = onHeaderClick,
                            onRefresh = onRefresh,
                            onRetry = onRetry,
                            showActions = onFabClick != null, listState = listState
                        )
                    }
                }
            } else {
                // deckFilter null means no category filtering, so every series of each bloc is
                // listed.
                DisplaySeries(
                    blocs = blocs,
                    onNavigateToSerie = onNavigateToSerie,
                    deckFilter = null,
                    display = display,
                    displayBlocs = displayBlocs,
                    item = item,
                    showFooter = showFooter,
                    isLoading = isLoading,
                    showHeader = showHeader,
                    onHeaderClick = onHeaderClick,
                    onRefresh = onRefresh,
                    onRetry = onRetry,
                    showActions = onFabClick != null, listState = listState
                )
            }
        }

    }
}

/**
 * Lays out one series list, with horizontal padding that depends on window width. An empty blocs
 * list is treated as not loaded yet and shows a spinner. Otherwise the list content is delegated
 * to BuildSeriesList.
 */
@Composable
fun DisplaySeries(
    blocs: List<BlocsWithSeries>,
    deckFilter: Boolean?,
    display: BlocDisplay,
    displayBlocs: Map<Int, Boolean?>,
    onNavigateToSerie: (SerieEntity) -> Unit,
    item: NewsItem?,
    showFooter: Boolean,
    isLoading: Boolean,
    showHeader: Boolean,
    onHeaderClick: (BlocEntity) -> Unit,
    onRefresh: () -> Unit = {},
    onRetry: () -> Unit = {},
    showActions: Boolean,
    listState: LazyListState
) {
    // If isMediumWidth is true the window gets 16 dp of side padding, otherwise 8 dp. The same
    // test also sets the spacing between list items further down.
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
    val screenPadding = if (windowSizeClass.isMediumWidth()) 16.dp else 8.dp
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier.padding(horizontal = screenPadding)
    ) {
        // With no blocs there is nothing to list, so a spinner replaces the LazyColumn. News is
        // still drawn when item is non-null.
        if (blocs.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize()) {
                // NewsScreen and the spinner are both children of this Box, and the spinner is
                // composed later, so it is drawn on top of the news.
                item?.let {
                    NewsScreen(
                        newsList = it
                    )
                }
                CircularProgressIndicator(
                    modifier = Modifier
                        .width(50.dp)
                        .align(Alignment.Center), // Align the CircularProgressIndicator to the center of the Box
                    color = MaterialTheme.colorScheme.primary,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant
                )
            }
        } else {
            // listState is the caller's object, so switching tabs or display mode reuses the same
            // scroll state instead of creating a new one.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(
                    if (windowSizeClass.isMediumWidth()) 16.dp else 8.dp
                )
            ) {
                // The LazyColumn content lambda's receiver is passed as scope, so BuildSeriesList
                // adds its items straight into this list.
                BuildSeriesList(showHeader, showFooter, isLoading, item, blocs, showActions, onRetry, onRefresh, displayBlocs, display, onNavigateToSerie, onHeaderClick, deckFilter, this)
            }
        }
    }
}

/**
 * The series list's content on the LazyColumn's scope (ListSeriesContentBuilder hands the scope in
 * last). The result is returned as an object, as the builder's invoke hands it on.
 */
fun BuildSeriesList(
    showHeader: Boolean,
    showFooter: Boolean,
    isLoading: Boolean,
    item: NewsItem?,
    blocs: List<BlocsWithSeries>,
    showActions: Boolean,
    onRetry: () -> Unit,
    onRefresh: () -> Unit,
    displayBlocs: Map<Int, Boolean?>,
    display: BlocDisplay,
    onNavigateToSerie: (SerieEntity) -> Unit,
    onHeaderClick: (BlocEntity) -> Unit,
    deckFilter: Boolean?,
    scope: LazyListScope
): Unit? = with(scope) {
                // Items are added in this order, so the header, footer, update notice and news
                // always sit above the bloc cards whenever their flags are set.
                if (showHeader) {
                    item {
                        // Tapping this header card calls onRetry, just as the footer card does.
                        ElevatedCard(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .clickable { onRetry() },
                            shape = RoundedCornerShape(8.dp),
                            colors = CardDefaults.elevatedCardColors(
                                containerColor = Color(0xFFFF5722),
                                contentColor = Color.Unspecified
                            ),
                            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                        ) {

                        }
                    }
                }
                // Despite its name, the footer card is added right after the header, above every
                // bloc card, not at the end of the list.
                if (showFooter) {
                    item {
                        ElevatedCard(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .clickable { onRetry() },
                            shape = RoundedCornerShape(8.dp),
                            colors = CardDefaults.elevatedCardColors(
                                containerColor = colorResource(R.color.primary),
                                contentColor = Color.Unspecified
                            ),
                            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                        ) {

                        }
                    }
                }
                // When isLoading is true, an update notice card is listed here instead of a
                // spinner. Its top-end button triggers onRefresh.
                if (isLoading) {
                    item {
                        ElevatedCard(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            shape = RoundedCornerShape(8.dp),
                            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                        ) {
                            // The Box lets the refresh button overlay the text column in the
                            // card's top-end corner.
                            Box {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(16.dp)
                                ) {
                                    Text(
                                        text = stringResource(R.string.update_app_title),
                                        style = MaterialTheme.typography.titleLarge,
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                    // This puts 16 dp between the notice title and its body text.
                                    HeightSpacer(height = 16.dp)
                                    Text(
                                        text = stringResource(R.string.update_app),
                                        style = MaterialTheme.typography.bodyLarge
                                    )
                                }
                                // A 24 dp button is pinned top-end, inset 8 dp from the card edge;
                                // clicking it calls onRefresh.
                                IconButton(
                                    onClick = { onRefresh() },
                                    modifier = Modifier
                                        .padding(8.dp)
                                        .align(Alignment.TopEnd)
                                        .size(24.dp)
                                ) {
                                }
                            }
                        }
                    }
                }
                if (item != null) {
                    // News shows here as a list item; when there are no blocs at all,
                    // DisplaySeries draws it behind the spinner instead.
                    item {
                        NewsScreen(newsList = item)
                    }
                }
                // Series are only listed once at least one bloc has some
                if (blocs.any { it.series.isNotEmpty() }) {
                    // One lazy item is added per bloc, even when the tab's filter leaves that bloc
                    // empty. Such an item then emits no card. The outer check runs before
                    // filtering, so on the deck tab, blocs holding only non-DECK series still get
                    // items that render nothing.
                    items(blocs) { series ->
                        val filtered = series.series.filter { serie ->
                            when (deckFilter) {
                                // With null every series is kept. For example, a bloc with one
                                // DECK series and two others keeps 3 series here, 1 with true and
                                // 2 with false.
                                null -> true
                                // The deck tab keeps only series whose category is DECK.
                                true -> serie.category == SerieCategory.DECK
                                // The main tab keeps every series whose category is anything other
                                // than DECK.
                                false -> serie.category != SerieCategory.DECK
                            }
                        }
                        // Series are sorted newest first by releasedDate, and ties are broken by
                        // idSerie, descending. For example, two series with the same date and ids
                        // 10 and 12 are listed as 12, then 10.
                        val sorted = filtered.sortedWith(
                            compareByDescending<SerieEntity> {
                                it.releasedDate
                            }
                                .thenByDescending { it.idSerie }
                        )

                        if (sorted.isNotEmpty()) {
                            // expanded is looked up in displayBlocs by bloc id. A missing key and
                            // a stored null both fall back to true, so a bloc is shown expanded
                            // until the map says false.
                            BlocSeriesCard(
                                bloc = series,
                                onNavigateToSerie = onNavigateToSerie,
                                onHeaderClick = onHeaderClick,
                                expanded = displayBlocs[series.bloc.id] ?: true,
                                display = display,
                                series = sorted
                            )
                        }
                    }
                } else {
                    // When no bloc has any series at all, a single empty item is added in place of
                    // the bloc cards.
                    item {}
                }
                // showActions is true only when ListSeries received a FAB callback. In that case
                // one empty item is appended after the bloc cards as the list's last entry.
                if (showActions) {
                    item {}
                }
}
