/*
 * Holds everything the news screen renders. The defaults give three empty sections with their
 * types already set and both flags false, which is what the screen sees until a load succeeds.
 */
package com.application.pokecardex.ui.news

data class State(
    val news: NewsSection =
        NewsSection(
            type = NewsSectionType.NEWS,
            articles = emptyList()
        ),
    val articlesStrategiques: NewsSection =
        NewsSection(
            type = NewsSectionType.ARTICLES_STRAT,
            articles = emptyList()
        ),
    val articlesCollection: NewsSection =
        NewsSection(
            type = NewsSectionType.ARTICLES_COLLECTION,
            articles = emptyList()
        ),
    val showParameter : Boolean = false,
    val isLoaded: Boolean = false
)
