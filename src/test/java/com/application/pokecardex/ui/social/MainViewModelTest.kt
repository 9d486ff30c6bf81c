/*
 * Runs MainViewModel's automatic synchronisation against the local server under Robolectric. Each
 * test connects the rule and fills the additions table on an IO thread. It then builds the view
 * model from the Fixture's repositories and managers and calls startSynchroAuto. Finally it polls
 * the snackbar for the result message and reads the rows back to check whether each is marked
 * synchronised.
 */
package com.application.pokecardex.ui.social

import android.app.Application
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.networking.LocalServerRule
import com.application.pokecardex.ui.Fixture
import com.application.pokecardex.ui.social.viewmodel.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    @get:Rule val local = LocalServerRule()
    /**
     * Lazy, so the fixture is built inside the test, once the rule has started.
     */
    private val fixture by lazy { Fixture(local) }

    @After
    fun close() = fixture.close()

    private fun viewModel() = fixture.run {
        MainViewModel(
            local.context as Application, ajoutsRepository, cartesRepository, listesRepository, ajoutsGradesRepository,
            ajoutsManager, preferencesManager, wishListRepository, socialManager, local.serviceAPI
        )
    }

    /**
     * Waits for the block on an IO thread, keeping the DAO's inserts and queries off the test's
     * main thread.
     */
    private fun <T> io(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    /**
     * Idles the main looper every 20 ms so that work posted to the main thread, such as showing
     * the snackbar, gets to run. If no snackbar has appeared after ten seconds, the !! throws and
     * fails the test.
     */
    private fun MainViewModel.snackbar(): String {
        val deadline = System.currentTimeMillis() + 10_000
        while (snackbarHostState.currentSnackbarData == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return snackbarHostState.currentSnackbarData!!.visuals.message
    }

    @Test
    fun moreThanThirtyPendingAdditionsAreSentAndMarkedSynchronised() {
        local.connect()
        local.preferences().edit().putString(Const.PREF_LANG_THEME, "FR").commit()
        // 31 cards added since the last synchronisation, and one removed that the server knew.
        val pending = (1..31).map { AjoutEntity(0, it, 1, 1, 1, 1, -1) }
        io { fixture.world.ajoutsDao.insertAll(pending + AjoutEntity(0, 40, 1, 1, 1, 0, 0)) }

        val viewModel = viewModel()
        viewModel.startSynchroAuto()

        assertEquals(local.context.getString(R.string.synchro_ok), viewModel.snackbar())
        val rows = io { fixture.world.ajoutsDao.getAll().blockingGet() }
        // Card 40, inserted as the removed row, is gone after the synchronisation, and cards 1 to
        // 31 remain in this order.
        assertEquals((1..31).toList(), rows.map { it.cardId })
        assertEquals(setOf(1), rows.map { it.isSynchronized }.toSet())
    }

    @Test
    fun unreachableServerKeepsTheAdditionsPending() {
        local.connect()
        local.preferences().edit().putString(Const.PREF_LANG_THEME, "FR").commit()
        io { fixture.world.ajoutsDao.insertAll((1..31).map { AjoutEntity(0, it, 1, 1, 1, 1, -1) }) }

        val viewModel = viewModel()
        // Stopped after the view model is built, so only the synchronisation meets an unreachable
        // server.
        local.server.stop()
        viewModel.startSynchroAuto()

        assertEquals(local.context.getString(R.string.synchro_ko), viewModel.snackbar())
        // All 31 rows keep the -1 they were inserted with.
        assertEquals(setOf(-1), io { fixture.world.ajoutsDao.getAll().blockingGet() }.map { it.isSynchronized }.toSet())
    }
}
