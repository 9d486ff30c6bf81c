package com.application.pokecardex.ui.social

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.networking.LocalServerRule
import com.application.pokecardex.ui.Fixture
import com.application.pokecardex.ui.LocalPreferencesManager
import com.application.pokecardex.ui.Semantics
import com.application.pokecardex.ui.series.adapter.BlocDisplay
import com.application.pokecardex.ui.series.vm.SeriesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListSeriesTest {
    @get:Rule val local = LocalServerRule()
    private val fixture by lazy { Fixture(local) }

    @After
    fun close() = fixture.close()

    @Test
    fun blocsShowTheirSeriesAndASeriesOpens() {
        // A series without logo art here (its logo falls back to the unknown icon).
        val serie = SerieEntity.default.copy(nomCourt = "zz9")
        runBlocking(Dispatchers.IO) {
            fixture.world.blocsDao.insertAll(listOf(BlocEntity(1, "Écarlate et Violet", "Scarlet & Violet", 1)))
            fixture.world.seriesDao.insertAll(listOf(serie))
        }
        val viewModel = fixture.run {
            SeriesViewModel(
                cartesRepository, listesRepository, seriesRepository, blocsRepository, ajoutsManager, ajoutsRepository,
                wishListRepository, statsManager, preferencesManager, local.serviceAPI, socialManager
            )
        }
        var opened: SerieEntity? = null
        val screen = Semantics {
            val blocs by viewModel.blocs.collectAsState()
            val displayBlocs by viewModel.displayBlocs.collectAsState()
            CompositionLocalProvider(LocalPreferencesManager provides fixture.preferencesManager) {
                ListSeries(
                    blocs, BlocDisplay.LIST, LangTheme.WORLD, showHeader = false, displayBlocs = displayBlocs,
                    onNavigateToSerie = { opened = it }, toggleDisplay = {}, title = { Text("Collection") },
                    navigationIcon = {}, listState = rememberLazyListState()
                )
            }
        }
        screen.waitFor { serie.nomSerieUS in screen.texts() }
        assertTrue(screen.texts().toString(), screen.texts().contains(serie.nomSerieUS))

        screen.click(serie.nomSerieUS)
        assertEquals(serie, opened)
    }
}
