/*
 * Builds the app's two Room databases, world and Japan, through DatabaseModule, and wraps them in
 * the repositories and managers, so a test can use them without starting activities. Every
 * repository takes the world DAO, the Japan DAO and the one preferences manager, in that order.
 * The managers are built on those repositories, so everything shares the same databases and
 * preferences. Both databases stay open until close is called.
 */
package com.application.pokecardex.ui

import com.application.pokecardex.dagger.DatabaseModule
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.BlocsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.managers.SocialManager
import com.application.pokecardex.managers.StatsManager
import com.application.pokecardex.networking.LocalServerRule
import io.reactivex.subjects.BehaviorSubject

/**
 * The databases, repositories and managers, built as DaggerAppComponent builds them.
 */
class Fixture(local: LocalServerRule) {
    val preferencesManager = local.preferencesManager()
    /**
     * These come from the module's own providers, unlike WorkersTest's in-memory database, so they
     * are built with the settings the app uses.
     */
    val world = DatabaseModule().providesRoomDatabase(local.context)
    val japan = DatabaseModule().providesJapanRoomDatabase(local.context)
    val cartesRepository = CartesRepository(world.cartesDao, japan.cartesDao, preferencesManager)
    val ajoutsRepository = AjoutsRepository(world.ajoutsDao, japan.ajoutsDao, preferencesManager)
    val ajoutsGradesRepository = AjoutsGradesRepository(world.ajoutsGradesDao, japan.ajoutsGradesDao, preferencesManager)
    val seriesRepository = SeriesRepository(world.seriesDao, japan.seriesDao, preferencesManager)
    val blocsRepository = BlocsRepository(world.blocsDao, japan.blocsDao, preferencesManager)
    val listesRepository = ListesRepository(world.listesDao, japan.listesDao, preferencesManager)
    val wishListRepository = WishListRepository(world.wishListDao, japan.wishListDao, preferencesManager)
    val ajoutsManager = AjoutsManager(
        cartesRepository, ajoutsRepository, ajoutsGradesRepository, seriesRepository, wishListRepository,
        preferencesManager, BehaviorSubject.createDefault(false)
    )
    val statsManager = StatsManager(cartesRepository, ajoutsRepository, seriesRepository, preferencesManager)
    /**
     * SocialManager takes the DAOs directly, each pair world first and Japan second, rather than
     * going through the repositories.
     */
    val socialManager = SocialManager(
        world.ajoutsDao, japan.ajoutsDao, world.ajoutsGradesDao, japan.ajoutsGradesDao, world.cartesDao, japan.cartesDao,
        preferencesManager
    )

    fun close() {
        world.close()
        japan.close()
    }
}
