/*
 * Shows a friend's copy of a card on the details screen. One card with one version is stored, and
 * the friend's collection is replaced through the social manager from a JSON body parsed with
 * Gson. MainViewModel then loads the card's details in social mode. The loaded state is composed
 * into CarteDetails, and its texts must name the card, the count, the version and the condition.
 */
package com.application.pokecardex.ui.social

import android.app.Application
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import com.application.pokecardex.networking.LocalServerRule
import com.application.pokecardex.networking.response.CollectionUserResponse
import com.application.pokecardex.ui.Fixture
import com.application.pokecardex.ui.LocalPreferencesManager
import com.application.pokecardex.ui.Semantics
import com.application.pokecardex.ui.social.viewmodel.MainViewModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CarteDetailsTest {
    @get:Rule val local = LocalServerRule()
    /**
     * Lazy, so the Fixture is built on first use inside the test, after the rule has set up the
     * local server it is given.
     */
    private val fixture by lazy { Fixture(local) }

    @After
    fun close() = fixture.close()

    @Test
    fun friendsCardOpensWithTheCopiesTheyHold() {
        val card = CarteEntity.EMPTY
        // The series, illustrator and version rows go in with the card so the details have them to
        // show.
        runBlocking(Dispatchers.IO) {
            fixture.world.seriesDao.insertAll(listOf(SerieEntity.default))
            fixture.world.illustrateursDao.insertAll(listOf(IllustrateurEntity(1, "Illustrateur")))
            fixture.world.cartesDao.insertCartes(listOf(card))
            fixture.world.versionsDao.insertAll(listOf(VersionEntity(1, "Normale", "Normal")))
            fixture.world.versionsDao.insertVersionsOfCards(listOf(VersionOfCardEntity(card.idCarte, 1, false, null)))
            // The friend holds three copies of it, near mint.
            fixture.socialManager.replaceCollection(
                Gson().fromJson(
                    """{"ajouts":[[${card.idCarte},1,3,1,2]],"ajoutsJap":[],"ajoutsGrades":[],"ajoutsGradesJap":[]}""",
                    CollectionUserResponse::class.java
                )
            )
        }
        val viewModel = fixture.run {
            MainViewModel(
                local.context as Application, ajoutsRepository, cartesRepository, listesRepository, ajoutsGradesRepository,
                ajoutsManager, preferencesManager, wishListRepository, socialManager, local.serviceAPI
            )
        }
        // With social = true, the details read the collection replaced above. The user's own
        // collection is empty here.
        viewModel.loadCardDetails(card.idCarte, card.idSerie, null, LangTheme.WORLD, social = true)
        // Polls every 20 ms for up to ten seconds. The !! below fails the test if nothing arrived.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.getCarteDetailsState().value == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val state = viewModel.getCarteDetailsState().value!!

        val screen = Semantics {
            CompositionLocalProvider(LocalPreferencesManager provides fixture.preferencesManager) {
                // The state is passed in already loaded, and the pager gets one page per card in
                // it.
                CarteDetails(
                    ViewModelProvider.NewInstanceFactory(), state, isFrench = true, showFab = false, navigateBack = {},
                    onZoomCard = {}, onNavigateToCard = {}, pagerState = rememberPagerState { state.cartes.size }
                )
            }
        }
        val texts = screen.texts()
        // 3x is the friend's count of three copies, Normale the version stored above and Neuve the
        // condition. The full list is the failure message.
        assertTrue(texts.toString(), texts.containsAll(listOf("Pikachu", "3x", "Normale", "Neuve")))
    }
}
