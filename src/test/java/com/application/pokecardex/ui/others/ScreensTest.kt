/*
 * Opens the rarity and series selection activities on the app's own Dagger component and checks
 * that ticks reach the rarity repository and that the series screen lists what the database holds.
 * Setup writes go through RxJava on the IO scheduler with blockingAwait. waitFor then pumps the
 * main looper until the screen or the repository catches up.
 */
package com.application.pokecardex.ui.others

import com.application.pokecardex.dagger.DaggerAppComponent
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.ui.selection.SelectionRaretesActivity
import com.application.pokecardex.ui.selection.SelectionSeriesActivity
import com.application.pokecardex.util.AnalyticsApplication
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication() as AnalyticsApplication
    /**
     * A getter, so each use reads the application's current component. The cast exposes its
     * repository factory and database provider.
     */
    private val component get() = app.appComponent as DaggerAppComponent.AppComponentImpl

    /**
     * Up to 100 rounds of 50 ms, about five seconds, idling the main looper each round. It returns
     * quietly on timeout and leaves failing to the assertions.
     */
    private fun waitFor(cond: () -> Boolean) {
        repeat(100) { ShadowLooper.idleMainLooper(); if (cond()) return; Thread.sleep(50) }
    }

    @Test
    fun raritiesTickedAreStored() {
        val raretes = component.createSelectionRaretesRepository()
        raretes.resetRaretes().subscribeOn(Schedulers.io()).blockingAwait()
        val activity = Robolectric.buildActivity(SelectionRaretesActivity::class.java).setup().get()
        // After a reset, rarity 1 shows as ticked and rarity 40 does not. Clicking both must store
        // 40 and drop 1.
        waitFor { activity.rareteViews[1]!!.checkBoxSelected }
        assertEquals(false, activity.rareteViews[40]!!.checkBoxSelected)
        activity.rareteViews[40]!!._binding.rareteSelectionCheckbox.performClick()
        activity.rareteViews[1]!!._binding.rareteSelectionCheckbox.performClick()
        fun stored() = raretes.getAllRaretes().subscribeOn(Schedulers.io()).blockingGet().map { it.idRarete }
        // Waits until the stored ids show both changes at once.
        waitFor { 40 in stored() && 1 !in stored() }
        assertTrue(40 in stored())
        assertTrue(1 !in stored())
    }

    /** Of two stored rarities, one can be unticked: the other is still selected. */
    @Test
    fun oneOfTwoStoredRaritiesIsUnticked() {
        val raretes = component.createSelectionRaretesRepository()
        // andThen chains the inserts, so 2 is written only after 1, and both exist before the
        // activity opens.
        raretes.insertRarete(1).andThen(raretes.insertRarete(2)).subscribeOn(Schedulers.io()).blockingAwait()
        val activity = Robolectric.buildActivity(SelectionRaretesActivity::class.java).setup().get()
        waitFor { activity.rareteViews[2]!!.checkBoxSelected }
        activity.rareteViews[2]!!._binding.rareteSelectionCheckbox.performClick()
        fun stored() = raretes.getAllRaretes().subscribeOn(Schedulers.io()).blockingGet().map { it.idRarete }
        waitFor { 2 !in stored() }
        // Only 1 remains, so unticking one rarity leaves the other stored.
        assertEquals(listOf(1), stored())
    }

    @Test
    fun seriesSelectionListsTheBlocOfTheDatabase() {
        val db = component.appDatabase.get()
        Completable.fromAction {
            db.blocsDao.insertAll(listOf(BlocEntity(1, "Bloc", "Block", 1)))
            db.seriesDao.insertAll(listOf(SerieEntity(10, "Série", "Set", "set", 2, 2, 1, 1, 0, false, SerieCategory.PRIMARY, 0L)))
        }.subscribeOn(Schedulers.io()).blockingAwait()
        // The single bloc with its single series must give the adapter exactly one item.
        val list = Robolectric.buildActivity(SelectionSeriesActivity::class.java).setup().get().binding.selectionListSeries
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
    }
}
