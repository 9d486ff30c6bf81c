/*
 * Groups three NewsItem lists from one response: general news, strategy articles under "strat" and
 * collection articles.
 */
package com.application.pokecardex.networking.response

import com.google.gson.annotations.SerializedName

data class NewsResponse(
    @SerializedName("news")
    val news: List<NewsItem>,
    @SerializedName("strat")
    val articlesStrategiques: List<NewsItem>,
    @SerializedName("collection")
    val articlesCollection: List<NewsItem>,
)
