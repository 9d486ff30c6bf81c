/*
 * Checks that SocialManager stores a friend's collection, read from a server-style JSON answer,
 * and reads it back by zone alongside the user's own collection. The answer is loaded twice to
 * show that replacing it does not stack up copies. It then confirms that the user's own additions
 * in both databases are left as they were.
 */
package com.application.pokecardex.managers

import android.content.Context
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.dagger.DatabaseModule
import com.application.pokecardex.dagger.PreferencesModule
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.NotationEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.SocieteEntity
import com.application.pokecardex.networking.response.CollectionUserResponse
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SocialManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val world = DatabaseModule().providesRoomDatabase(context)
    private val japan = DatabaseModule().providesJapanRoomDatabase(context)

    @After
    fun close() {
        world.close()
        japan.close()
    }

    /** Built as DaggerAppComponent.createSocialManager builds it. */
    private fun socialManager() = PreferencesModule().let { module ->
        SocialManager(
            world.ajoutsDao, japan.ajoutsDao, world.ajoutsGradesDao, japan.ajoutsGradesDao, world.cartesDao, japan.cartesDao,
            PreferencesManager_Factory.newInstance(context, module.providePreferences(context), module.provideDefaultPreferences(context))
        )
    }

    @Test
    fun friendsCollectionIsReadInBesideTheUsersOwn() = runBlocking(Dispatchers.IO) {
        world.seriesDao.insertAll(listOf(SerieEntity.default))
        world.illustrateursDao.insertAll(listOf(IllustrateurEntity(1, "Illustrateur")))
        world.cartesDao.insertCartes(listOf(CarteEntity.EMPTY))
        world.societeDao.insertAll(listOf(SocieteEntity(1, "Société")))
        // Notation id 4 with the name "10" is the grade that the JSON's idNotation 4 refers to,
        // and it is what getGradedCards returns below.
        world.notationDao.insertAll(listOf(NotationEntity(4, 1, "10", 1)))
        // The user's own addition, with id 0; the table fills in the id when the row is stored,
        // which is why it is compared as id 1 at the end.
        val own = AjoutEntity(0, CarteEntity.EMPTY.idCarte, 1, 1, 1, 2, 1)
        world.ajoutsDao.insertAll(listOf(own))

        // The friend holds three copies of that card, one graded, and one card in Japan.
        val answer = Gson().fromJson(
            """{"ajouts":[[1,1,3,1,2]],"ajoutsJap":[[5,1,1,1,5]],
               "ajoutsGrades":[{"cardId":1,"versionId":1,"langueId":2,"idNotation":4,"qualifier":"","comment":""}],
               "ajoutsGradesJap":[]}""",
            CollectionUserResponse::class.java
        )
        val manager = socialManager()
        // Done twice, so the assertions can show that the second call replaces the friend's data
        // rather than adding to it: the quantity stays 3 and there is only one card.
        manager.replaceCollection(answer)
        manager.replaceCollection(answer)

        val card = manager.getCards(SerieEntity.default.idSerie, LangTheme.WORLD).single()
        assertEquals(listOf(3), card.ajouts.map { it.ajout.quantite })
        assertEquals(listOf("10"), manager.getGradedCards(LangTheme.WORLD).map { it.notation.notation.nomNotation })
        // The friend's single Japanese row is counted even though the Japan additions table stays
        // empty, as the last assertion shows.
        assertEquals(1, manager.getAjoutsSocial(LangTheme.JAPAN))

        // The friend's data goes somewhere other than the user's additions table, whose only row
        // is still the user's own.
        assertEquals(listOf(own.copy(id = 1)), world.ajoutsDao.getAll().blockingGet())
        assertEquals(0, japan.ajoutsDao.countAll().blockingGet())
    }
}
