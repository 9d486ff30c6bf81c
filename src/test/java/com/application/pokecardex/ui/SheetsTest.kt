package com.application.pokecardex.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.application.pokecardex.R
import com.application.pokecardex.dagger.DaggerAppComponent
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.networking.LocalServerRule
import com.application.pokecardex.ui.cartes.modals.ActionSelectionModalBottomSheet
import com.application.pokecardex.ui.cartes.modals.SelectEtatModalBottomSheet
import com.application.pokecardex.ui.series.modals.AddCardFastModalBottomSheet
import com.application.pokecardex.ui.series.modals.AddCardModalBottomSheet
import com.application.pokecardex.ui.series.modals.AddGlobalModalBottomSheet
import com.application.pokecardex.ui.series.modals.RemoveCardsModalBottomSheet
import com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet
import com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet
import com.application.pokecardex.ui.wishlist.CreateWishlistModalBottomSheet
import com.application.pokecardex.util.AnalyticsApplication
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * The add and wish sheets as the app opens them from its screens (a card's details, a series' menu,
 * the multiple selection), after a log in and a synchronisation with the local server.
 */
@RunWith(RobolectricTestRunner::class)
class SheetsTest {
    @get:Rule val local = LocalServerRule()
    private lateinit var run: AppRun
    private val screen get() = run.screen

    private fun start() {
        run = AppRun(local).start()
        screen.shows("Série ABC")
    }

    /**
     * The screens' frames still pending (pictures fading in) would keep Compose's dispatcher, which
     * the next test shares, waiting: the screens go and their frames run first.
     */
    @After
    fun leave() {
        run.main.binding.composeView.disposeComposition()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun string(id: Int) = local.context.getString(id)

    private val component get() = (local.context as AnalyticsApplication).appComponent as DaggerAppComponent.AppComponentImpl

    private fun ajouts(): List<AjoutEntity> {
        return component.createAjoutsRepository().getAllAjouts().subscribeOn(Schedulers.io()).blockingGet().filter { it.quantite > 0 }
    }

    /** The sheet of that class that the app shows, once its view is there. */
    private fun <T : Fragment> sheet(type: Class<T>): T {
        var found: T? = null
        run.waitFor { (run.main.supportFragmentManager.findFragmentByTag(type.simpleName) as T?)?.takeIf { it.view != null }.also { found = it } != null }
        return found ?: throw AssertionError("${type.simpleName} not shown")
    }

    /** The Compose nodes of every window, the activity's and a menu's popup. */
    private fun nodes(): List<SemanticsNode> {
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        val windows = WindowManagerGlobal.getInstance()
        return windows.viewRootNames.mapNotNull { root(windows.getRootView(it)) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Clicks what is labelled so (its text or its icon's description), else a bar's last action, its
     * menu. A menu's popup keeps the looper busy while open, so around it the looper runs a bounded
     * number of tasks instead of idling.
     */
    private fun click(label: String? = null, menu: Boolean = false) {
        fun SemanticsNode.labels(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + children.flatMap { it.labels() }
        fun find() = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.let { clickable ->
            if (label != null) clickable.firstOrNull { label in it.labels() }
            else clickable.filter { it.labels().isEmpty() && it.boundsInWindow.top < 200f }.maxByOrNull { it.boundsInWindow.right }
        }
        if (menu) step() else screen.waitFor { find() != null }
        val node = find() ?: throw AssertionError("Nothing to click labelled $label in ${screen.texts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        if (label == null) step() else screen.idle()
    }

    private fun step() = repeat(200) { shadowOf(Looper.getMainLooper()).runOneTask() }

    @Test
    fun cardsAddedByTheSheetsShowInTheCollection() {
        start()
        click("Série ABC")
        click("Pikachu")
        screen.shows("1")
        // The details' add button: the card in reverse, in excellent condition.
        click(string(R.string.ajouter))
        sheet(AddCardModalBottomSheet::class.java).getBinding().run {
            run.waitFor { spinnerVersion.adapter?.count == 2 }
            spinnerVersion.setSelection(1)
            spinnerEtat.setSelection(2)
            buttonValidate.performClick()
        }
        run.waitFor { ajouts().isNotEmpty() }
        assertEquals(listOf(Triple(100, 2, 2)), ajouts().map { Triple(it.cardId, it.versionId, it.etatId) })

        // The quick add (the scanner's): one copy of Évoli in its normal version.
        AddCardFastModalBottomSheet.newInstance(101).show(run.main.supportFragmentManager, "AddCardFastModalBottomSheet")
        sheet(AddCardFastModalBottomSheet::class.java).getBinding().run {
            run.waitFor { nameCard.text.isNotEmpty() }
            buttonValidate.performClick()
        }
        run.waitFor { ajouts().size == 2 }
        assertEquals(Triple(101, 1, 1), ajouts().last().let { Triple(it.cardId, it.versionId, it.quantite) })

        // The collection's series list counts them, as the series' header does.
        run.open(R.string.accueil)
        screen.shows("2/4 ● 50%")
        run.back()
        screen.shows("Série ABC", "2/4", "Série DEF", "0/4")
        run.open(R.string.my_cards)
        screen.shows(string(R.string.collection) + " (2)", "Pikachu", "Évoli")
    }

    @Test
    fun addAllFillsTheSeriesAndASelectionLeavesIt() {
        start()
        click("Série DEF")
        screen.shows("Évoli")
        // The menu's add all: the condition, then the normal copies.
        click()
        click(string(R.string.add_global), menu = true)
        sheet(SelectEtatModalBottomSheet::class.java).getBinding().buttonValidate.performClick()
        sheet(AddGlobalModalBottomSheet::class.java).getBinding().buttonNormale.performClick()
        run.waitFor { ajouts().size == 4 }
        assertEquals(listOf(110, 111, 112, 113), ajouts().map { it.cardId }.sorted())
        screen.shows("4/4 ● 100%")

        // Two cards selected, then removed from the collection.
        click()
        click(string(R.string.multiple_selection), menu = true)
        click("Pikachu")
        click("Évoli")
        click(string(R.string.ajouter))
        sheet(ActionSelectionModalBottomSheet::class.java).getBinding().buttonChangeFolder.performClick()
        sheet(RemoveCardsModalBottomSheet::class.java).getBinding().deleteOneButton.performClick()
        run.waitFor { ajouts().size == 2 }
        assertEquals(listOf(112, 113), ajouts().map { it.cardId }.sorted())
        screen.shows("2/4 ● 50%")
    }

    @Test
    fun aReprintOpensFromTheReprintsSheet() {
        start()
        click("Série ABC")
        click("Pikachu")
        click(string(R.string.reeditions))
        // Pikachu's group: the card in each of the three series, the newest (Série GHI) first.
        fun reprints() = nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "1/3" } }
        run.waitFor { reprints().size == 3 }
        assertEquals(3, reprints().size)
        click("1/3")
        // Its details: the card shown is Série GHI's Pikachu, among that series' cards.
        fun shown() = run.main.mainViewModel.getCarteDetailsState().value?.let { it.cartes[it.startIndex].carte }
        run.waitFor { shown()?.idCarte == 120 }
        assertEquals(120 to 12, shown()?.let { it.idCarte to it.idSerie })
    }

    @Test
    fun aCardIsWishedOnceInAWishlist() {
        start()
        click("Série ABC")
        click("Pikachu")
        // The details' wishes tab: its add button opens the wishlist sheet, which creates one.
        click(string(R.string.recherches))
        click(string(R.string.ajouter))
        sheet(AddToWishlistModalBottomSheet::class.java).getBinding().buttonCreateWishlist.performClick()
        sheet(CreateWishlistModalBottomSheet::class.java).getBinding().run {
            nameWishlist.setText("Envies")
            buttonValidate.performClick()
        }
        sheet(AddToWishlistModalBottomSheet::class.java).getBinding().run {
            run.waitFor { spinnerWishlist.adapter?.count == 1 && spinnerVersion.adapter?.count == 2 }
            buttonValidate.performClick()
        }
        run.waitFor { ShadowToast.getTextOfLatestToast() == string(R.string.wish_added) }

        // The same card again: refused.
        click(string(R.string.ajouter))
        sheet(AddToWishlistModalBottomSheet::class.java).getBinding().run {
            run.waitFor { spinnerWishlist.adapter?.count == 1 && spinnerVersion.adapter?.count == 2 }
            buttonValidate.performClick()
        }
        run.waitFor { ShadowToast.getTextOfLatestToast() == string(R.string.duplicate_in_wishlist) }
        assertEquals(string(R.string.duplicate_in_wishlist), ShadowToast.getTextOfLatestToast())

        // The wishlists section shows it, and the wishlist is on the server without a log out.
        run.open(R.string.wishlist_bottom_title)
        screen.shows("Envies (1)", "Pikachu")
        fun saved() = local.serviceAPI.getWishlist(false).blockingGet()
        run.waitFor { saved().wishedCards.isNotEmpty() }
        assertEquals(listOf("Envies"), saved().wishLists.map { it.name })
        assertEquals(listOf(100), saved().wishedCards.map { it.idCard })
    }

    @Test
    fun aSheetWhoseWorkEndsInTheBackgroundStillCloses() {
        start()
        val wishlists = component.createWishListRepository()
        wishlists.createWishlist(1, "Envies", 0).subscribeOn(Schedulers.io()).blockingAwait()
        AddGlobalToWishlistModalBottomSheet.newInstance(cardIds = arrayListOf(100)).show(run.main.supportFragmentManager, "AddGlobalToWishlistModalBottomSheet")
        sheet(AddGlobalToWishlistModalBottomSheet::class.java).getBinding().run {
            run.waitFor { spinnerWishlist.adapter?.count == 1 }
            buttonNormale.performClick()
        }
        // The app goes to the background before the wish is stored, then the sheet closes.
        run.mainController.pause().stop().saveInstanceState(Bundle())
        run.waitFor { ShadowToast.getTextOfLatestToast() == string(R.string.wish_added) }
        assertEquals(1, wishlists.countCardsInWishlist(1).subscribeOn(Schedulers.io()).blockingGet())
        ShadowLooper.idleMainLooper()
        assertNull(run.main.supportFragmentManager.findFragmentByTag("AddGlobalToWishlistModalBottomSheet"))
    }
}
