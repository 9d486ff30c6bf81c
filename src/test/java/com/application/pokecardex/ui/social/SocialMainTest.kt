/*
 * Drives the social screen composed on a real SocialViewModel, whose repositories and managers
 * come from the Fixture over the local server. screen() returns the view model together with a
 * Semantics handle on a composition that collects the view model's state and keeps the typed query
 * in remembered state. The test waits on the view model's state between UI steps. It generates a
 * friend code, checks that it is shown, then searches with that same code and expects the screen
 * to say it is the user's own.
 */
package com.application.pokecardex.ui.social

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.application.pokecardex.R
import com.application.pokecardex.networking.LocalServerRule
import com.application.pokecardex.ui.Fixture
import com.application.pokecardex.ui.Semantics
import com.application.pokecardex.ui.social.viewmodel.SocialViewModel
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SocialMainTest {
    @get:Rule val local = LocalServerRule()
    private val fixture by lazy { Fixture(local) }

    @After
    fun close() = fixture.close()

    /** The social screen on its view model, as the navigation host shows it. */
    private fun screen(): Pair<SocialViewModel, Semantics> {
        val viewModel = fixture.run {
            SocialViewModel(
                cartesRepository, listesRepository, seriesRepository, blocsRepository, ajoutsManager, socialManager,
                statsManager, BehaviorSubject.create(), BehaviorSubject.create(), preferencesManager, local.serviceAPI,
                wishListRepository
            )
        }
        return viewModel to Semantics {
            val state by viewModel.state.collectAsState()
            // Held in the composition, so the text typed through the lambda that sets query
            // survives recomposition.
            var query by remember { mutableStateOf("") }
            SocialMain(
                state, query, {}, { viewModel.search(it) {} }, { query = it },
                viewModel::toggleSharing, viewModel::generateFriendCode, {}, {}
            )
        }
    }

    @Test
    fun ownCodeIsGeneratedShownAndRefusedAsAFriendsCode() {
        local.connect()
        val (viewModel, screen) = screen()
        screen.waitFor { viewModel.state.value.isConnected }

        screen.click(local.context.getString(R.string.generate_new_code_48))
        screen.waitFor { viewModel.state.value.friendCode.isNotEmpty() }
        val code = viewModel.state.value.friendCode
        // The code is expected to be shown as two groups of four, for example ABCD1234 as "ABCD
        // 1234"; a code shorter than eight characters makes substring throw. The failure message
        // carries the code and the shown texts.
        assertTrue(code + screen.texts(), screen.texts().contains(code.substring(0, 4) + " " + code.substring(4, 8)))

        screen.type(code)
        screen.click(local.context.getString(R.string.recherche))
        assertTrue(screen.texts().contains(local.context.getString(R.string.social_your_code)))
    }
}
