/*
 * Makes one end-to-end pass through AppRun. After start, it reads the main screen's texts, clicks
 * into a series, a card and the series' statistics, goes back each time, then opens three drawer
 * sections and the settings. Every check waits through Semantics.shows for up to ten seconds and
 * prints the texts found.
 */
package com.application.pokecardex.ui

import com.application.pokecardex.R
import com.application.pokecardex.networking.LocalServerRule
import com.application.pokecardex.ui.others.SettingsActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val local = LocalServerRule()

    /** From the launcher through the log in and the synchronisation, the drawer opens each section. */
    @Test
    fun theDrawerOpensTheSectionsFromTheStart() {
        val run = AppRun(local).start()
        val screen = run.screen
        fun shows(vararg texts: String) {
            screen.shows(*texts)
            // The printed texts show in the test output what the screen held at each step.
            println("Shown: " + screen.texts())
        }
        // The collection: the local server's blocs and their series; a series' cards; a card's details.
        shows("Bloc A", "Série ABC")
        screen.click("Série ABC")
        shows("Évoli")
        screen.click("Évoli")
        shows("2")
        // Back on the series, its header's rarity row opens its statistics.
        run.back()
        // "0/2" is the text of the header's rarity row.
        screen.click("0/2")
        shows("Série ABC", "0/4", "0%")
        run.back()

        run.open(R.string.my_cards)
        // The new account owns no cards yet, so the collection counts (0).
        shows(local.context.getString(R.string.collection) + " (0)")
        run.open(R.string.my_graded_card)
        shows(local.context.getString(R.string.no_graded_cards))
        run.open(R.string.share_collection)
        shows(local.context.getString(R.string.recherche))

        run.open(R.string.parametres)
        // The settings are a separate activity, so the check is that it gets started, not a
        // Compose text.
        run.started(SettingsActivity::class.java)
    }
}
