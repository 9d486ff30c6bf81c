/*
 * Pairs a section type with the list of articles shown under it.
 */
package com.application.pokecardex.ui.news

import com.application.pokecardex.networking.response.NewsItem

data class NewsSection(
    val type: NewsSectionType,
    val articles: List<NewsItem>
)
