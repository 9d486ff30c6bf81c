/*
 * Tests each drawer section of MainActivity on the server's sample data, starting the app afresh
 * through AppRun every time. Searches type into the first text field and press the button labelled
 * with the search string, then wait for texts through Semantics. Filter dialogs are opened with
 * clickIcon and read through dialog(). The friends tests first use connect to act as another
 * account on the server, before AppRun registers and logs in its own.
 */
package com.application.pokecardex.ui

import com.application.pokecardex.R
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.networking.LocalServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drawer's sections of MainActivity, from the launcher, on the local server's data. */
@RunWith(RobolectricTestRunner::class)
class SectionsTest {
    @get:Rule val local = LocalServerRule()

    /**
     * Formats a string resource with its arguments, as collection_of needs the code below.
     */
    private fun string(id: Int, vararg args: Any) = local.context.getString(id, *args)

    @Test
    fun searchFindsCardsByNameAndByNumberAndSaysWhenNoneMatch() {
        val run = AppRun(local).start()
        run.open(R.string.recherche)
        run.screen.type("Pikachu")
        run.screen.click(string(R.string.recherche))
        run.screen.shows("Pikachu")
        // Exactly three Pikachu texts must show, so a card listed twice or missing fails.
        assertEquals(3, run.screen.texts().count { it == "Pikachu" })

        // As printed on the card: its number, then the series' total (a secret card's above it).
        run.screen.type("4/3")
        run.screen.click(string(R.string.recherche))
        run.screen.shows("Bulbizarre")
        // The earlier results must be gone, so each search replaces the last one's list.
        assertFalse(run.screen.texts().contains("Pikachu"))

        run.screen.type("Mewtwo")
        run.screen.click(string(R.string.recherche))
        // No card matches this name, so the empty-result message shows.
        run.screen.shows(string(R.string.empty_research))
    }

    @Test
    fun aListsFilterIsShownAndResetFromTheSearch() {
        val run = AppRun(local).start()
        run.open(R.string.listes)
        run.screen.click("Starters")
        run.screen.shows("Les starters", "Évoli")
        // The list's top bar: its display, then its filter button.
        run.screen.clickIcon(after = "Starters", index = 1)
        val listFilters = run.screen.dialog()
        // The dialog's options may show after the dialog itself, so the test waits for the option
        // before clicking it.
        listFilters.waitFor { "Reverse" in listFilters.texts() }
        listFilters.click("Reverse")
        listFilters.click(string(R.string.fermer))
        // With Reverse chosen, Évoli leaves the list and Pikachu stays.
        run.screen.waitFor { "Évoli" !in run.screen.texts() }
        assertTrue(run.screen.texts().contains("Pikachu"))

        // The filter set from the list also holds in the search, so "Salam" finds nothing and the
        // message points to the filters.
        run.open(R.string.recherche)
        run.screen.type("Salam")
        run.screen.click(string(R.string.recherche))
        run.screen.shows(string(R.string.empty_research), string(R.string.empty_research_check_filters))
        run.screen.clickIcon(after = string(R.string.recherche), index = 1)
        val searchFilters = run.screen.dialog()
        // "(1)" counts the one active filter, the one chosen from the list.
        searchFilters.waitFor { "${string(R.string.filters)} (1)" in searchFilters.texts() }
        searchFilters.click(string(R.string.filters_reset))
        // With the filters reset, the same search finds Salamèche.
        run.screen.shows("Salamèche")
    }

    @Test
    fun aSeriesStatisticsChosenFromTheStatistics() {
        val run = AppRun(local).start()
        run.open(R.string.statistiques)
        run.screen.shows("Bloc A", "Série DEF")
        run.screen.click("Série DEF")
        run.screen.shows("Série DEF", "0/4")
        // Once a series is chosen, its statistics replace the bloc list.
        assertFalse(run.screen.texts().contains("Bloc A"))
    }

    @Test
    fun newsSectionsOfTheServerAndAnArticleOpensItsLink() {
        val run = AppRun(local).start()
        run.open(R.string.news_and_articles)
        run.screen.shows(string(R.string.news), "Nouvelle série", string(R.string.articles_strat), "Stratégie du mois",
            string(R.string.articles_collection), "Ranger ses cartes")
        run.screen.click("Ranger ses cartes")
        // The article's click starts an activity whose data string is its link, read back from the
        // main activity's started intents.
        assertEquals("https://www.collector-app.example/forums/viewtopic.php?f=3&t=30", shadowOf(run.main).nextStartedActivity.dataString)
    }

    @Test
    fun aListOpensFromTheLists() {
        val run = AppRun(local).start()
        run.open(R.string.listes)
        run.screen.shows("Starters")
        run.screen.click("Starters")
        run.screen.shows("Les starters", "Pikachu", "Évoli")
    }

    @Test
    fun friendsWorldSeriesReadAfterTheirCodeAndAWrongCodeRefused() {
        // A friend who shares two cards of the World series ABC.
        local.connect("ondine", "staross")
        // The friend's two owned rows are sent for the World language.
        local.serviceAPI.synchroAuto(listOf(listOf(100, 1, 1, 1, 2), listOf(101, 1, 1, 1, 1)), listOf<Any>(), LangTheme.WORLD).blockingFirst()
        // runBlocking waits for this call before the code is generated; the next test skips it,
        // and its friend is then reported as not sharing.
        runBlocking { local.serviceAPI.updateUserParameters(true) }
        // The code belongs to the account connected last, the friend's.
        val code = local.serviceAPI.generateFriendCode().blockingGet().friendCode

        val run = AppRun(local).start()
        run.open(R.string.share_collection)
        // Waiting for the user's own code means the section has loaded before anything is typed.
        run.screen.waitFor { run.screen.texts().contains(string(R.string.my_friend_code)) }
        // This code belongs to no account.
        run.screen.type("00000000")
        run.screen.click(string(R.string.recherche))
        run.screen.shows(string(R.string.social_no_username))

        run.screen.type(code)
        run.screen.click(string(R.string.recherche))
        run.screen.shows(string(R.string.collection_of, code))
        run.screen.click(string(R.string.series_internationales))
        // The friend owns two of Série ABC's four cards and none of Série GHI's.
        run.screen.shows("Série ABC", "2/4", "Série GHI", "0/4")
        run.screen.click("Série ABC")
        run.screen.shows("Pikachu", "Évoli", "Salamèche")
    }

    @Test
    fun aFriendWhoDoesNotShareIsSaidNotToShare() {
        local.connect("pierre", "onix")
        val code = local.serviceAPI.generateFriendCode().blockingGet().friendCode

        val run = AppRun(local).start()
        run.open(R.string.share_collection)
        run.screen.waitFor { run.screen.texts().contains(string(R.string.my_friend_code)) }
        run.screen.type(code)
        run.screen.click(string(R.string.recherche))
        run.screen.shows(string(R.string.social_user_disabled))
    }
}
