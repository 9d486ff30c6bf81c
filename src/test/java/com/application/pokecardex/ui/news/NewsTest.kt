package com.application.pokecardex.ui.news

import com.application.pokecardex.networking.LocalServerRule
import com.application.pokecardex.ui.Semantics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsTest {
    @get:Rule val local = LocalServerRule()

    @Test
    fun newsOfTheServerShownInTheirThreeSections() {
        val viewModel = NewsViewModelFactory(local.preferencesManager(), local.serviceAPI).create(NewsViewModel::class.java)
        val deadline = System.currentTimeMillis() + 10_000
        while (!viewModel.state.value.isLoaded && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val state = viewModel.state.value
        assertEquals(listOf("Nouvelle série"), state.news.articles.map { it.title })
        assertEquals(listOf("Stratégie du mois"), state.articlesStrategiques.articles.map { it.title })
        assertEquals(listOf("Ranger ses cartes"), state.articlesCollection.articles.map { it.title })

        val screen = Semantics { NewsScreen(newsList = state.news.articles.first()) }
        assertTrue(screen.texts().containsAll(listOf("Nouvelle série", "2026-12-01")))
    }
}
