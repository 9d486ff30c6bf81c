/*
 * Declares the Room database: 21 entity tables at schema version 12, with SerieConverter
 * registered so that SerieCategory values can be stored as text, and 13 abstract DAO accessors
 * whose implementations Room generates. Several tables have no DAO of their own and are reached
 * through a related one. For example, JapanSynchronizationManager writes qualifiers through the
 * société DAO, card versions through the versions DAO, card groups through the cartes DAO and the
 * wishlist link tables through the wishlist DAO. That class also calls runInTransaction on this
 * database, so that many DAO writes commit or roll back together.
 */
package com.application.pokecardex.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.application.pokecardex.database.dao.AffichageSerieDao
import com.application.pokecardex.database.dao.AjoutsDao
import com.application.pokecardex.database.dao.AjoutsGradesDao
import com.application.pokecardex.database.dao.BlocsDao
import com.application.pokecardex.database.dao.CartesDao
import com.application.pokecardex.database.dao.IllustrateursDao
import com.application.pokecardex.database.dao.ListesDao
import com.application.pokecardex.database.dao.NotationDao
import com.application.pokecardex.database.dao.SelectionRareteDao
import com.application.pokecardex.database.dao.SeriesDao
import com.application.pokecardex.database.dao.SocieteDao
import com.application.pokecardex.database.dao.VersionsDao
import com.application.pokecardex.database.dao.WishListDao
import com.application.pokecardex.database.entity.AffichageSerieEntity
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.CardsInWishlistEntity
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.GroupeCarteEntity
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.NotationEntity
import com.application.pokecardex.database.entity.QualifierEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.SocieteEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.entity.WishedCardEntity
import com.application.pokecardex.database.entity.SelectionRareteEntity
import com.application.pokecardex.database.entity.ListeEntity
import com.application.pokecardex.database.entity.CardsInListesEntity
import com.application.pokecardex.database.entity.AjoutSocialEntity
import com.application.pokecardex.database.entity.AjoutGradeSocialEntity

/**
 * Room checks the stored schema against these entities when it opens the database. Adding or
 * removing an entity, or changing any entity's columns, therefore needs a higher version number
 * and a matching migration or fallback, or opening the database fails.
 */
@Database(
    entities = [
        CarteEntity::class,
        AffichageSerieEntity::class,
        AjoutEntity::class,
        BlocEntity::class,
        SerieEntity::class,
        VersionEntity::class,
        VersionOfCardEntity::class,
        AjoutGradeEntity::class,
        SocieteEntity::class,
        NotationEntity::class,
        QualifierEntity::class,
        WishListEntity::class,
        WishedCardEntity::class,
        CardsInWishlistEntity::class,
        IllustrateurEntity::class,
        GroupeCarteEntity::class,
        SelectionRareteEntity::class,
        ListeEntity::class,
        CardsInListesEntity::class,
        AjoutSocialEntity::class,
        AjoutGradeSocialEntity::class
    ],
    version = 12
)
/**
 * Applies database-wide, so every SerieCategory field in any entity or DAO query goes through
 * SerieConverter. Renaming an enum constant makes existing rows unreadable.
 */
@TypeConverters(SerieConverter::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Abstract properties that Room implements; callers get the DAO from the built database
     * instance rather than constructing one.
     */
    abstract val cartesDao: CartesDao
    abstract val affichageSerieDao: AffichageSerieDao
    abstract val seriesDao: SeriesDao
    abstract val ajoutsDao: AjoutsDao
    abstract val blocsDao: BlocsDao
    abstract val ajoutsGradesDao: AjoutsGradesDao
    abstract val versionsDao: VersionsDao
    abstract val societeDao: SocieteDao
    abstract val notationDao: NotationDao
    abstract val listesDao: ListesDao
    abstract val wishListDao: WishListDao
    abstract val illustrateursDao: IllustrateursDao
    abstract val selectionRareteDao: SelectionRareteDao
}
