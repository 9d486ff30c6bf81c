/*
 * Tags a news section so that NewsSections can pick its heading string.
 */
package com.application.pokecardex.ui.news

/**
 * Which of the three lists of the news answer a section holds.
 */
enum class NewsSectionType {
    NEWS,
    ARTICLES_STRAT,
    ARTICLES_COLLECTION
}
