/*
 * Robolectric tests of the collection screen and a card's details pane, run on a 900×800 dp screen
 * so both panes fit side by side. Each test uses a Fixture over the local server's database,
 * inserts one card with its series, illustrator and version where needed, and builds a
 * MainViewModel straight from the fixture's repositories. Two tests compose MyCollectionNavigator
 * and read its screen through Semantics. The others skip the UI and call the view model methods
 * the details pane's buttons use, then poll with waitFor until the state changes and check the
 * stored rows through the repositories.
 */
package com.application.pokecardex.ui.navigation

import android.app.Application
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.pokecardex.R
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import com.application.pokecardex.database.repository.VersionsRepository
import com.application.pokecardex.networking.LocalServerRule
import com.application.pokecardex.ui.Fixture
import com.application.pokecardex.ui.LocalPreferencesManager
import com.application.pokecardex.ui.MainNavigation
import com.application.pokecardex.ui.Semantics
import com.application.pokecardex.ui.cartes.MyCollectionViewModel
import com.application.pokecardex.ui.listes.ListeCartesScreenCallbacks
import com.application.pokecardex.ui.series.vm.FiltersSelectionViewModel
import com.application.pokecardex.ui.social.viewmodel.MainViewModel
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w900dp-h800dp")
class MyCollectionNavigatorTest {
    @get:Rule val local = LocalServerRule()
    /**
     * Lazy, so the fixture is built inside the test, after the rule has started; a plain
     * initializer would run when JUnit constructs the class, before any rule applies.
     */
    private val fixture by lazy { Fixture(local) }
    private val card = CarteEntity.EMPTY

    @After
    fun close() = fixture.close()

    /**
     * Room queries are blocking here, so they run on the IO dispatcher; the total counts every
     * stored add of the card, e.g. two rows of 1 and 2 give 3.
     */
    private fun copies(): Int = runBlocking(Dispatchers.IO) {
        fixture.ajoutsRepository.getAllAjouts().blockingGet().filter { it.cardId == card.idCarte }.sumOf { it.quantite }
    }

    private fun insertCard() = runBlocking(Dispatchers.IO) {
        fixture.world.seriesDao.insertAll(listOf(SerieEntity.default))
        fixture.world.illustrateursDao.insertAll(listOf(IllustrateurEntity(1, "Illustrateur")))
        fixture.world.cartesDao.insertCartes(listOf(card))
        fixture.world.versionsDao.insertAll(listOf(VersionEntity(1, "Normale", "Normal")))
        fixture.world.versionsDao.insertVersionsOfCards(listOf(VersionOfCardEntity(card.idCarte, 1, false, null)))
        // Leaves the card held twice, the count detailsPaneAddsAndRemovesACopy waits for before it
        // changes anything.
        fixture.ajoutsRepository.saveAjouts(listOf(card), 2, 1, 1, 1)
    }

    private fun mainViewModel() = fixture.run {
        MainViewModel(
            local.context as Application, ajoutsRepository, cartesRepository, listesRepository, ajoutsGradesRepository,
            ajoutsManager, preferencesManager, wishListRepository, socialManager, local.serviceAPI
        )
    }

    /** The collection and a card's details side by side, the details opened on [target]. */
    private fun navigator(mainViewModel: MainViewModel, target: MainNavigation.CardDetails, opened: MutableList<Int> = mutableListOf()): Semantics {
        // Ignores modelClass and always returns a new MyCollectionViewModel, the only view model
        // this navigator asks the factory for.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = fixture.run {
                MyCollectionViewModel(cartesRepository, ajoutsManager, preferencesManager, wishListRepository, socialManager)
            } as T
        }
        // Filters start empty, with default CardsFilters in both subjects and 0 in the third.
        val filters = fixture.run {
            FiltersSelectionViewModel(
                seriesRepository, listesRepository, VersionsRepository(world.versionsDao, japan.versionsDao, preferencesManager),
                BehaviorSubject.createDefault(CardsFilters()), BehaviorSubject.createDefault(CardsFilters()),
                BehaviorSubject.createDefault(0), preferencesManager
            )
        }
        // Two panes side by side: the collection and the card's details.
        val twoPanes = PaneScaffoldDirective.Default.copy(maxHorizontalPartitions = 2, horizontalPartitionSpacerSize = 0.dp, defaultPanePreferredWidth = 150.dp)
        return Semantics {
            // The navigator's screens read the preferences manager from this composition local, so
            // it must be provided around them.
            CompositionLocalProvider(LocalPreferencesManager provides fixture.preferencesManager) {
                MyCollectionNavigator(
                    mainViewModel, factory, twoPanes, onBackPressed = {},
                    initialTarget = target,
                    isNavigatingToASpecificListe = false, filtersViewModel = filters,
                    openMenuWhileInCarteDetails = false, screenCallbacks = ListeCartesScreenCallbacks(onNavigateToCarte = { opened += it.carte.idCarte })
                )
            }
        }
    }

    @Test
    fun collectionShowsTheCardsHeldAndOpensOne() {
        insertCard()
        val opened = mutableListOf<Int>()
        // The callback records each card the list opens instead of navigating, so the test can
        // check which card was picked.
        val screen = navigator(mainViewModel(), MainNavigation.CardDetails(card.idCarte, idSerie = card.idSerie), opened)
        val collection = local.context.getString(R.string.collection)
        screen.waitFor { "Pikachu" in screen.texts() }
        // The screen's texts are the failure message, to show what was rendered instead.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("$collection (1)", SerieEntity.default.nomSerieUS)))

        // A card opens its details.
        screen.click("Pikachu")
        assertEquals(listOf(card.idCarte), opened)
    }

    @Test
    fun detailsPaneSaysWhenACardFailsToLoad() {
        // A friend's card that is not in the zone's cards.
        val mainViewModel = mainViewModel()
        // No card is inserted, so loading a friend's card finds nothing and the pane reports a
        // general error in the snackbar.
        val screen = navigator(mainViewModel, MainNavigation.CardDetails(card.idCarte, social = true))
        screen.waitFor { mainViewModel.snackbarHostState.currentSnackbarData != null }
        assertEquals(local.context.getString(R.string.general_error), mainViewModel.snackbarHostState.currentSnackbarData?.visuals?.message)
    }

    @Test
    fun detailsPaneAddsAndRemovesACopy() {
        insertCard()
        val mainViewModel = mainViewModel()
        // Loads the details without composing any UI; the view model's state is what the pane
        // would draw.
        mainViewModel.loadCardDetails(card.idCarte, card.idSerie, null, null, false)
        fun shown(): Int? = mainViewModel.getCarteDetailsState().value?.cartes?.first()?.ajouts?.sumOf { it.ajout.quantite }
        waitFor { shown() == 2 }
        val ajout = mainViewModel.getCarteDetailsState().value!!.cartes.first().ajouts.first().ajout

        // What the pane's + and − buttons call.
        mainViewModel.addAjout(ajout)
        waitFor { shown() == 3 }
        assertEquals(3, copies())
        // Passing the row with its current quantity of 3 brings it back to 2, one copy fewer.
        mainViewModel.deleteAjout(ajout.copy(quantite = 3))
        waitFor { shown() == 2 }
        assertEquals(2, copies())
    }

    @Test
    fun detailsPaneRemovesAWish() {
        insertCard()
        runBlocking(Dispatchers.IO) {
            // Wishlist 1 must exist before the wished card is added to it.
            fixture.wishListRepository.createWishlist(1, "Envies", 0).blockingAwait()
            fixture.wishListRepository.addWishedCard(card.idCarte, 1, 1, 1).blockingAwait()
        }
        val mainViewModel = mainViewModel()
        mainViewModel.loadCardDetails(card.idCarte, card.idSerie, null, null, false)
        // Waits only for the state to exist; the card's single wish is read from it straight away.
        waitFor { mainViewModel.getCarteDetailsState().value != null }
        val wish = mainViewModel.getCarteDetailsState().value!!.cartes.first().wishes.single()

        // What the pane's "don't wish" button calls: the card leaves the wishlist.
        mainViewModel.removeWishedCard(wish)
        waitFor { mainViewModel.getCarteDetailsState().value!!.cartes.first().wishes.isEmpty() }
        assertEquals(0, runBlocking(Dispatchers.IO) { fixture.wishListRepository.countCardsInWishlist(1).blockingGet() })
    }

    /**
     * Polls without running the main looper and returns quietly after 10 seconds, leaving the
     * assertions that follow to report a timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }
}
