/*
 * Builds the Room databases and hands out their DAOs. Both builders use the AppDatabase class, so
 * the two files have the same tables but separate data. Every DAO method just asks the database it
 * is given for that DAO, and the World and Japan methods make the same calls. Which file a DAO
 * reads therefore depends only on which AppDatabase is passed in. No database exists until one of
 * the two builder methods is called.
 */
package com.application.pokecardex.dagger;

import android.content.Context;

import androidx.room.Room;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.AffichageSerieDao;
import com.application.pokecardex.database.dao.AjoutsDao;
import com.application.pokecardex.database.dao.AjoutsGradesDao;
import com.application.pokecardex.database.dao.BlocsDao;
import com.application.pokecardex.database.dao.CartesDao;
import com.application.pokecardex.database.dao.IllustrateursDao;
import com.application.pokecardex.database.dao.ListesDao;
import com.application.pokecardex.database.dao.NotationDao;
import com.application.pokecardex.database.dao.SelectionRareteDao;
import com.application.pokecardex.database.dao.SeriesDao;
import com.application.pokecardex.database.dao.SocieteDao;
import com.application.pokecardex.database.dao.VersionsDao;
import com.application.pokecardex.database.dao.WishListDao;

import dagger.Module;

/**
 * The two card databases, World and Japan, with the same schema under two names, and the DAOs of
 * each. Room finds the schema in AppDatabase_Impl.
 */
@Module
public class DatabaseModule {

    /**
     * Each call returns a new AppDatabase instance on this file; Room opens the file on first
     * access, not in build().
     */
    public AppDatabase providesRoomDatabase(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "pokecardex-database").build();
    }

    /**
     * Same class, different file name. Changing either name makes the app start an empty new file
     * and leaves the old data unread.
     */
    public AppDatabase providesJapanRoomDatabase(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "pokecardex-database-japan").build();
    }

    /**
     * Returns whatever DAO this database gives; nothing here checks which file the database points
     * to.
     */
    public WishListDao providesWishListDao(AppDatabase database) {
        return database.getWishListDao();
    }

    public AjoutsDao providesAjoutsDao(AppDatabase database) {
        return database.getAjoutsDao();
    }

    public AjoutsGradesDao providesAjoutsGradesDao(AppDatabase database) {
        return database.getAjoutsGradesDao();
    }

    public CartesDao providesCartesDao(AppDatabase database) {
        return database.getCartesDao();
    }

    public SeriesDao providesSeriesDao(AppDatabase database) {
        return database.getSeriesDao();
    }

    public SelectionRareteDao providesSelectionRareteDao(AppDatabase database) {
        return database.getSelectionRareteDao();
    }

    public ListesDao providesListesDao(AppDatabase database) {
        return database.getListesDao();
    }

    public BlocsDao providesBlocsDao(AppDatabase database) {
        return database.getBlocsDao();
    }

    public IllustrateursDao providesIllustrateursDao(AppDatabase database) {
        return database.getIllustrateursDao();
    }

    public VersionsDao providesVersionsDao(AppDatabase database) {
        return database.getVersionsDao();
    }

    public AffichageSerieDao providesAffichageDao(AppDatabase database) {
        return database.getAffichageSerieDao();
    }

    public SocieteDao providesSocieteDao(AppDatabase database) {
        return database.getSocieteDao();
    }

    public NotationDao providesNotationDao(AppDatabase database) {
        return database.getNotationDao();
    }

    /**
     * The body is identical to providesWishListDao. The Japan prefix only names the method; the
     * DAO reads the Japan file only when it is given that database.
     */
    public WishListDao providesJapanWishListDao(AppDatabase database) {
        return database.getWishListDao();
    }

    /**
     * Same rule as the other Japan methods: passed the World database, this returns a World DAO.
     */
    public AjoutsDao providesJapanAjoutsDao(AppDatabase database) {
        return database.getAjoutsDao();
    }

    public AjoutsGradesDao providesJapanAjoutsGradesDao(AppDatabase database) {
        return database.getAjoutsGradesDao();
    }

    public CartesDao providesJapanCartesDao(AppDatabase database) {
        return database.getCartesDao();
    }

    public SeriesDao providesJapanSeriesDao(AppDatabase database) {
        return database.getSeriesDao();
    }

    public SelectionRareteDao providesJapanSelectionRareteDao(AppDatabase database) {
        return database.getSelectionRareteDao();
    }

    public ListesDao providesJapanListesDao(AppDatabase database) {
        return database.getListesDao();
    }

    public BlocsDao providesJapanBlocsDao(AppDatabase database) {
        return database.getBlocsDao();
    }

    public IllustrateursDao providesJapanIllustrateursDao(AppDatabase database) {
        return database.getIllustrateursDao();
    }

    public VersionsDao providesJapanVersionsDao(AppDatabase database) {
        return database.getVersionsDao();
    }

    public AffichageSerieDao providesJapanAffichageDao(AppDatabase database) {
        return database.getAffichageSerieDao();
    }

    public SocieteDao providesJapanSocieteDao(AppDatabase database) {
        return database.getSocieteDao();
    }

    /**
     * Last of the Japan set, whose thirteen methods match the thirteen World ones one for one; a
     * DAO added to AppDatabase needs a method in both sets.
     */
    public NotationDao providesJapanNotationDao(AppDatabase database) {
        return database.getNotationDao();
    }
}
