package com.application.pokecardex.database

import com.application.pokecardex.database.dao.AffichageSerieDao
import com.application.pokecardex.database.dao.AjoutsDao
import com.application.pokecardex.database.dao.AjoutsGradesDao
import com.application.pokecardex.database.dao.BlocsDao
import com.application.pokecardex.database.dao.CartesDao
import com.application.pokecardex.database.dao.NotationDao
import com.application.pokecardex.database.dao.SeriesDao
import com.application.pokecardex.database.dao.SocieteDao
import com.application.pokecardex.database.dao.VersionsDao
import com.application.pokecardex.managers.PreferencesManager

/**
 * Holds the DAOs of the main and the Japanese databases, along with the preferences manager.
 */
class DatabaseRepository(
    // Main databases
    val cartesDAO: CartesDao,
    val seriesDAO: SeriesDao,
    val affichageDAO: AffichageSerieDao,
    val blocsDAO: BlocsDao,
    val ajoutsDAO: AjoutsDao,
    val ajoutsGradesDAO: AjoutsGradesDao,
    val versionsDAO: VersionsDao,
    val societeDAO: SocieteDao,
    val notationDAO: NotationDao,
    // Japanese databases
    val cartesJapDAO: CartesDao,
    val seriesJapDAO: SeriesDao,
    val affichageJapDAO: AffichageSerieDao,
    val blocsJapDAO: BlocsDao,
    val ajoutsJapDAO: AjoutsDao,
    val ajoutsGradesJapDAO: AjoutsGradesDao,
    val versionsJapDAO: VersionsDao,
    val societeJapDAO: SocieteDao,
    val notationJapDAO: NotationDao,

    val preferencesManager: PreferencesManager
)
