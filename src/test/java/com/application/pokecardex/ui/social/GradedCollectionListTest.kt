/*
 * Shows a friend's graded copies in the graded collection list. A SocialManager is built by hand
 * over the two database sets, and the friend's collection is replaced from a JSON body holding one
 * graded copy. getCards then returns the default series' cards with their graded copies, which are
 * flattened and composed into GradedCollectionList. The screen must show the grader's name, the
 * grade with its qualifier, and the comment.
 */
package com.application.pokecardex.ui.social

import android.content.Context
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.CompositionLocalProvider
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.dagger.DatabaseModule
import com.application.pokecardex.dagger.PreferencesModule
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.NotationEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.SocieteEntity
import com.application.pokecardex.managers.PreferencesManager_Factory
import com.application.pokecardex.managers.SocialManager
import com.application.pokecardex.networking.LocalServerRule
import com.application.pokecardex.networking.response.CollectionUserResponse
import com.application.pokecardex.ui.LocalPreferencesManager
import com.application.pokecardex.ui.Semantics
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GradedCollectionListTest {
    // Remote Config (the images' address) is read from the local server's settings.
    @get:Rule val local = LocalServerRule()
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Each test instance builds its own database pair, and close shuts both after the test.
     */
    private val world = DatabaseModule().providesRoomDatabase(context)
    private val japan = DatabaseModule().providesJapanRoomDatabase(context)
    private val preferencesManager = PreferencesModule().let {
        PreferencesManager_Factory.newInstance(context, it.providePreferences(context), it.provideDefaultPreferences(context))
    }

    @After
    fun close() {
        world.close()
        japan.close()
    }

    @Test
    fun friendsGradedCardsShownWithGraderAndGrade() {
        val social = SocialManager(
            world.ajoutsDao, japan.ajoutsDao, world.ajoutsGradesDao, japan.ajoutsGradesDao, world.cartesDao, japan.cartesDao,
            preferencesManager
        )
        val graded = runBlocking(Dispatchers.IO) {
            world.seriesDao.insertAll(listOf(SerieEntity.default))
            world.illustrateursDao.insertAll(listOf(IllustrateurEntity(1, "Illustrateur")))
            world.cartesDao.insertCartes(listOf(CarteEntity.EMPTY))
            // Grader 1 and notation 4 are stored so the graded copy can be shown with a name and a
            // grade.
            world.societeDao.insertAll(listOf(SocieteEntity(1, "TAG")))
            world.notationDao.insertAll(listOf(NotationEntity(4, 1, "10", 1)))
            // The JSON's idNotation of 4 matches the notation row stored above.
            social.replaceCollection(
                Gson().fromJson(
                    """{"ajouts":[],"ajoutsJap":[],"ajoutsGradesJap":[],"ajoutsGrades":[
                       {"cardId":${CarteEntity.EMPTY.idCarte},"versionId":1,"langueId":2,"idNotation":4,"qualifier":"(AC)","comment":"Centrée"}]}""",
                    CollectionUserResponse::class.java
                )
            )
            // This runs inside runBlocking, so the graded copies are ready before composition
            // starts.
            social.getCards(SerieEntity.default.idSerie, LangTheme.WORLD).flatMap { it.ajoutsGrades }
        }

        val screen = Semantics {
            CompositionLocalProvider(LocalPreferencesManager provides preferencesManager) {
                // Only graded copies are passed, with an empty second list.
                GradedCollectionList(graded, listOf(), navigationIcon = {}, gridState = rememberLazyGridState())
            }
        }
        // Grade 10 and qualifier (AC) are shown together as 10 (AC). The full list is the failure
        // message.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("TAG", "10 (AC)", "Centrée")))
    }
}
