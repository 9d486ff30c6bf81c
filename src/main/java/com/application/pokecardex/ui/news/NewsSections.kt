/*
 * Builds the news screen from the view model's state flow. It shows a loading line while nothing
 * is loaded, an optional card inviting the user to the news settings, then up to three titled
 * sections of article cards. A card click turns its article into a forum topic address with
 * link(), built from forumId and topicId, and passes it to onOpenLink. Opening links, opening the
 * settings and opening the menu are all left to the caller's callbacks.
 */
package com.application.pokecardex.ui.news

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.application.pokecardex.R
import com.application.pokecardex.networking.response.NewsItem

/**
 * The article's topic on the forum.
 */
fun NewsItem.link(): String = "https://www.collector-app.example/forums/viewtopic.php?f=$forumId&t=$topicId"

/**
 * The news section: the news, strategy and collection articles the server gives, each a card that
 * opens its link; the invitation to the news settings while the state asks for it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewsSections(
    viewModel: NewsViewModel,
    onOpenLink: (String) -> Unit,
    onOpenParameters: () -> Unit,
    openMenu: () -> Unit,
) {
    // Each new state emission rebuilds the list's items.
    val state by viewModel.state.collectAsState()
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.news_and_articles)) },
            navigationIcon = { IconButton(onClick = openMenu) { Icon(Icons.Filled.Menu, null) } }
        )
    }) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // This only adds a line at the top. Sections already in the state still show below it,
            // so the loading text and content can appear together.
            if (!state.isLoaded) {
                item { Text(stringResource(R.string.news_loading)) }
            }
            if (state.showParameter) {
                item {
                    ElevatedCard {
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text(stringResource(R.string.news_parameters))
                            // The view model is reset before the settings open. The card itself
                            // shows only while state.showParameter is true.
                            TextButton(onClick = { viewModel.reset(); onOpenParameters() }) {
                                Text(stringResource(R.string.news_parameters_activate_now))
                            }
                        }
                    }
                }
            }
            // The sections come in a fixed order: news, strategy, collection. A section with no
            // articles is dropped along with its heading, so with an empty strategy list only two
            // headings appear.
            listOf(state.news, state.articlesStrategiques, state.articlesCollection)
                .filter { it.articles.isNotEmpty() }
                .forEach { section ->
                    item {
                        Text(
                            stringResource(
                                when (section.type) {
                                    // The when is used as an expression, so it must cover every
                                    // NewsSectionType, and adding a value forces a heading here.
                                    // The heading follows the section's type, not its position in
                                    // the list.
                                    NewsSectionType.NEWS -> R.string.news
                                    NewsSectionType.ARTICLES_STRAT -> R.string.articles_strat
                                    NewsSectionType.ARTICLES_COLLECTION -> R.string.articles_collection
                                }
                            ),
                            style = MaterialTheme.typography.titleLarge
                        )
                    }
                    // No key is given, so the cards are tracked by their position.
                    items(section.articles) { article ->
                        NewsScreen(article, Modifier.clickable { onOpenLink(article.link()) })
                    }
                }
        }
    }
}
