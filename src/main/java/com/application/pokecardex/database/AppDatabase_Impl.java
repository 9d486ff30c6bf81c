/*
 * Opens and maintains a 21-table SQLite schema through the Room library, and hands out one lazily
 * built DAO per data area. createOpenHelper wraps a RoomOpenHelper delegate around the platform
 * open helper. On a new file the delegate creates every table and index and stores the identity
 * hash, then tells registered callbacks. On each open it records the handle, starts change
 * tracking and again tells the callbacks. After a migration it compares every table with its
 * expected shape and reports the first difference. The same 21 table names drive clearAllTables
 * and the invalidation tracker. Each DAO getter builds its instance at most once and caches it in
 * a volatile field.
 */
package com.application.pokecardex.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.application.pokecardex.database.dao.AffichageSerieDao;
import com.application.pokecardex.database.dao.AffichageSerieDao_Impl;
import com.application.pokecardex.database.dao.AjoutsDao;
import com.application.pokecardex.database.dao.AjoutsDao_Impl;
import com.application.pokecardex.database.dao.AjoutsGradesDao;
import com.application.pokecardex.database.dao.AjoutsGradesDao_Impl;
import com.application.pokecardex.database.dao.BlocsDao;
import com.application.pokecardex.database.dao.BlocsDao_Impl;
import com.application.pokecardex.database.dao.CartesDao;
import com.application.pokecardex.database.dao.CartesDao_Impl;
import com.application.pokecardex.database.dao.IllustrateursDao;
import com.application.pokecardex.database.dao.IllustrateursDao_Impl;
import com.application.pokecardex.database.dao.ListesDao;
import com.application.pokecardex.database.dao.ListesDao_Impl;
import com.application.pokecardex.database.dao.NotationDao;
import com.application.pokecardex.database.dao.NotationDao_Impl;
import com.application.pokecardex.database.dao.SelectionRareteDao;
import com.application.pokecardex.database.dao.SelectionRareteDao_Impl;
import com.application.pokecardex.database.dao.SeriesDao;
import com.application.pokecardex.database.dao.SeriesDao_Impl;
import com.application.pokecardex.database.dao.SocieteDao;
import com.application.pokecardex.database.dao.SocieteDao_Impl;
import com.application.pokecardex.database.dao.VersionsDao;
import com.application.pokecardex.database.dao.VersionsDao_Impl;
import com.application.pokecardex.database.dao.WishListDao;
import com.application.pokecardex.database.dao.WishListDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind AppDatabase. It supplies the open helper, the table list used for
 * clearing and change tracking, and one cached instance of each of the 13 DAO types, each built
 * with this database as its argument.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Stays null until getAjoutsDao first runs. It is volatile so that a thread reading a non-null
   * value outside the lock also sees a fully constructed object.
   */
  public volatile AjoutsDao _ajoutsDao;

  /**
   * Lazy cache filled once by getAjoutsGradesDao under the same locking rule as _ajoutsDao.
   */
  public volatile AjoutsGradesDao _ajoutsGradesDao;

  /**
   * Lazy cache filled once by getBlocsDao; null until then.
   */
  public volatile BlocsDao _blocsDao;

  /**
   * Lazy cache filled once by getCartesDao; null until then.
   */
  public volatile CartesDao _cartesDao;

  /**
   * Lazy cache filled once by getSeriesDao; null until then.
   */
  public volatile SeriesDao _seriesDao;

  /**
   * Lazy cache filled once by getAffichageSerieDao; null until then.
   */
  public volatile AffichageSerieDao _affichageSerieDao;

  /**
   * Lazy cache filled once by getVersionsDao; null until then.
   */
  public volatile VersionsDao _versionsDao;

  /**
   * Lazy cache filled once by getSocieteDao; null until then.
   */
  public volatile SocieteDao _societeDao;

  /**
   * Lazy cache filled once by getNotationDao; null until then.
   */
  public volatile NotationDao _notationDao;

  /**
   * Lazy cache filled once by getSelectionRareteDao; null until then.
   */
  public volatile SelectionRareteDao _selectionRareteDao;

  /**
   * Lazy cache filled once by getWishListDao; null until then.
   */
  public volatile WishListDao _wishListDao;

  /**
   * Lazy cache filled once by getListesDao; null until then.
   */
  public volatile ListesDao _listesDao;

  /**
   * Lazy cache filled once by getIllustrateursDao; null until then.
   */
  public volatile IllustrateursDao _illustrateursDao;

  /**
   * Called by RoomDatabase during setup to build the helper that opens the file. The callback
   * built here decides whether the file is created, migrated or simply opened, and checks the
   * result against the expected schema.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 12. The open helper compares this number with the
    // version stored in the file, and that comparison picks either the create path or the upgrade
    // path. If the tables change, this number and the identity hash below must change with them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      // Runs only when the file has no schema yet, and always before onCreate. Every statement
      // uses IF NOT EXISTS, so a table that is already present is kept as it is instead of making
      // the statement fail.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each idSerie has at most one row here, because idSerie is the whole primary key. visible
        // is stored as an INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `affichage` (`idSerie` INTEGER NOT NULL, `visible` INTEGER NOT NULL, PRIMARY KEY(`idSerie`))");
        // id is declared INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns increasing ids and
        // does not reuse the id of a deleted row. No other column is unique, so the same cardId,
        // versionId, etatId and langueId combination can appear in several rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ajouts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cardId` INTEGER NOT NULL, `versionId` INTEGER NOT NULL, `etatId` INTEGER NOT NULL, `langueId` INTEGER NOT NULL, `quantite` INTEGER NOT NULL, `isSynchronized` INTEGER NOT NULL)");
        // The key column id has no AUTOINCREMENT, unlike ajouts. The statement gives nothing here
        // its own default value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `blocs` (`id` INTEGER NOT NULL, `nomFR` TEXT NOT NULL, `nomUS` TEXT NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The table has 17 columns. idGroupe is the only one that accepts NULL, and
        // onValidateSchema expects exactly that: notNull is false for idGroupe and true for the
        // other 16.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cartes` (`idCarte` INTEGER NOT NULL, `idSerie` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `nomCarteFR` TEXT NOT NULL, `nomCarteFRWithoutAccents` TEXT NOT NULL, `nomCarteUS` TEXT NOT NULL, `numero` TEXT NOT NULL, `rarete` INTEGER NOT NULL, `normale` INTEGER NOT NULL, `reverse` INTEGER NOT NULL, `speciale` INTEGER NOT NULL, `gradee` INTEGER NOT NULL, `wished` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `idIllustrateur` INTEGER NOT NULL, `ordreAffichage` INTEGER NOT NULL, `idGroupe` INTEGER, PRIMARY KEY(`idCarte`))");
        // Non-unique index, so many cards may share one idSerie. Queries that filter cartes by
        // idSerie can use it instead of scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cartes_idSerie` ON `cartes` (`idSerie`)");
        // The table has 12 columns, all NOT NULL, keyed by idSerie. releasedDate is stored as an
        // INTEGER, and the two name columns and nomCourt as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `series` (`idSerie` INTEGER NOT NULL, `nomSerieFR` TEXT NOT NULL, `nomSerieUS` TEXT NOT NULL, `nomCourt` TEXT NOT NULL, `nbCartes` INTEGER NOT NULL, `total` INTEGER NOT NULL, `idBloc` INTEGER NOT NULL, `sortInBloc` INTEGER NOT NULL, `count` INTEGER NOT NULL, `isJap` INTEGER NOT NULL, `category` TEXT NOT NULL, `releasedDate` INTEGER NOT NULL, PRIMARY KEY(`idSerie`))");
        // One row per idVersion, with one name column per language suffix.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `versions` (`idVersion` INTEGER NOT NULL, `nameVersionFr` TEXT NOT NULL, `nameVersionUs` TEXT NOT NULL, PRIMARY KEY(`idVersion`))");
        // The primary key is the pair (idCard, idVersion), so a card can be listed with many
        // versions but each pair only once. comment is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `versions_of_card` (`idCard` INTEGER NOT NULL, `idVersion` INTEGER NOT NULL, `onlyEnglish` INTEGER NOT NULL, `comment` TEXT, PRIMARY KEY(`idCard`, `idVersion`))");
        // One row per idSociete.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `societe` (`idSociete` INTEGER NOT NULL, `nomSociete` TEXT NOT NULL, PRIMARY KEY(`idSociete`))");
        // idSociete repeats the key of societe, but no foreign key is declared. SQLite therefore
        // accepts values that have no matching societe row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notation` (`idNotation` INTEGER NOT NULL, `idSociete` INTEGER NOT NULL, `nomNotation` TEXT NOT NULL, `ordreNotation` INTEGER NOT NULL, PRIMARY KEY(`idNotation`))");
        // idGradation is assigned by AUTOINCREMENT, while idServer is a separate NOT NULL integer
        // the caller must supply. qualifier and comment are NOT NULL, so the caller must pass a
        // string even when there is nothing to say.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ajouts_grades` (`idGradation` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idServer` INTEGER NOT NULL, `cardId` INTEGER NOT NULL, `versionId` INTEGER NOT NULL, `langueId` INTEGER NOT NULL, `idNotation` INTEGER NOT NULL, `qualifier` TEXT NOT NULL, `comment` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL)");
        // The table has a single column, so it holds a set of ids. Storing the same idRarete twice
        // breaks the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `selection_raretes` (`idRarete` INTEGER NOT NULL, PRIMARY KEY(`idRarete`))");
        // idWishlist is assigned by AUTOINCREMENT; name and icon must always be given.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wishlist` (`idWishlist` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `icon` INTEGER NOT NULL)");
        // idWishLocal is the surrogate key that cards_in_wishlist refers to. The index created
        // next adds uniqueness on the other three columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wished_card` (`idWishLocal` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idCard` INTEGER NOT NULL, `idLangue` INTEGER NOT NULL, `idVersion` INTEGER NOT NULL)");
        // Unique index, so the same (idCard, idLangue, idVersion) triple can be stored only once.
        // For example, a second row with 10, 1, 3 after an existing 10, 1, 3 breaks the
        // constraint, while 10, 2, 3 is accepted.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_wished_card_idCard_idLangue_idVersion` ON `wished_card` (`idCard`, `idLangue`, `idVersion`)");
        // Link table: each (idWishLocal, idWishlist) pair appears once, so one wished card can
        // belong to several lists but only once to each list.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cards_in_wishlist` (`idWishLocal` INTEGER NOT NULL, `idWishlist` INTEGER NOT NULL, PRIMARY KEY(`idWishLocal`, `idWishlist`))");
        // One row per idIllustrateur.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `illustrateurs` (`idIllustrateur` INTEGER NOT NULL, `nomIllustrateur` TEXT NOT NULL, PRIMARY KEY(`idIllustrateur`))");
        // All seven columns are NOT NULL, so description needs a string even when empty.
        // orderListe and idBloc are integers supplied by the caller.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `listes` (`idListe` INTEGER NOT NULL, `nom` TEXT NOT NULL, `nomEn` TEXT NOT NULL, `description` TEXT NOT NULL, `visible` INTEGER NOT NULL, `orderListe` INTEGER NOT NULL, `idBloc` INTEGER NOT NULL, PRIMARY KEY(`idListe`))");
        // The key is (idCard, idListe), so a card appears at most once per list. orderInList is
        // not unique, so two cards of one list may share a position value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cards_in_lists` (`idCard` INTEGER NOT NULL, `idListe` INTEGER NOT NULL, `orderInList` INTEGER NOT NULL, PRIMARY KEY(`idCard`, `idListe`))");
        // The key is (idGroupe, idCard), so a card can sit in several groups but only once in
        // each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `groupes_carte` (`idGroupe` INTEGER NOT NULL, `idCard` INTEGER NOT NULL, PRIMARY KEY(`idGroupe`, `idCard`))");
        // idSociete repeats the key of societe without a declared foreign key, as in notation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `qualifiers` (`idQualifier` INTEGER NOT NULL, `idSociete` INTEGER NOT NULL, `nomQualifier` TEXT NOT NULL, PRIMARY KEY(`idQualifier`))");
        // Same columns as ajouts except that isSynchronized is missing; ids are again assigned by
        // AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ajouts_social` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cardId` INTEGER NOT NULL, `versionId` INTEGER NOT NULL, `etatId` INTEGER NOT NULL, `langueId` INTEGER NOT NULL, `quantite` INTEGER NOT NULL)");
        // Same columns as ajouts_grades except that idServer and isSynchronized are missing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ajouts_grades_social` (`idGradation` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cardId` INTEGER NOT NULL, `versionId` INTEGER NOT NULL, `langueId` INTEGER NOT NULL, `idNotation` INTEGER NOT NULL, `qualifier` TEXT NOT NULL, `comment` TEXT NOT NULL)");
        // Bookkeeping table that Room reads on every open to check that the file matches this
        // schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps one identity row that is overwritten rather
        // than duplicated. The hash written here must equal the first hash passed to
        // RoomOpenHelper below, or opening the file is refused.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '252ae36d88ce5fc851fc53eacb645e3b')");
      }

      // Used when the file is rebuilt instead of migrated. Each of the 21 tables is dropped, and
      // the indices go with their tables. room_master_table stays; the next createAllTables
      // overwrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `affichage`");
        _db.execSQL("DROP TABLE IF EXISTS `ajouts`");
        _db.execSQL("DROP TABLE IF EXISTS `blocs`");
        _db.execSQL("DROP TABLE IF EXISTS `cartes`");
        _db.execSQL("DROP TABLE IF EXISTS `series`");
        _db.execSQL("DROP TABLE IF EXISTS `versions`");
        _db.execSQL("DROP TABLE IF EXISTS `versions_of_card`");
        _db.execSQL("DROP TABLE IF EXISTS `societe`");
        _db.execSQL("DROP TABLE IF EXISTS `notation`");
        _db.execSQL("DROP TABLE IF EXISTS `ajouts_grades`");
        _db.execSQL("DROP TABLE IF EXISTS `selection_raretes`");
        _db.execSQL("DROP TABLE IF EXISTS `wishlist`");
        _db.execSQL("DROP TABLE IF EXISTS `wished_card`");
        _db.execSQL("DROP TABLE IF EXISTS `cards_in_wishlist`");
        _db.execSQL("DROP TABLE IF EXISTS `illustrateurs`");
        _db.execSQL("DROP TABLE IF EXISTS `listes`");
        _db.execSQL("DROP TABLE IF EXISTS `cards_in_lists`");
        _db.execSQL("DROP TABLE IF EXISTS `groupes_carte`");
        _db.execSQL("DROP TABLE IF EXISTS `qualifiers`");
        _db.execSQL("DROP TABLE IF EXISTS `ajouts_social`");
        _db.execSQL("DROP TABLE IF EXISTS `ajouts_grades_social`");
        // mCallbacks is inherited from RoomDatabase and is null when no callback was registered.
        // The callbacks are told only after all tables are gone, so they see an empty schema.
        if (mCallbacks != null) {
          // The size is read once before the loop, so callbacks are visited by index in the order
          // they were registered.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so the callbacks can already write to every
      // table.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Without a null check, a database built with no callbacks would fail here.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in RoomDatabase's mDatabase field, so the rest of the database
        // works on this same connection.
        AppDatabase_Impl.this.mDatabase = _db;
        // The invalidation tracker is prepared on this handle before the callbacks run, so they
        // find change tracking ready.
        internalInitInvalidationTracker(_db);
        // Callbacks get onOpen last, after the handle and the tracker are in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Left empty: no views or full-text tables exist here that would need rebuilding after a
      // migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs before the migration steps are applied.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text sync triggers so that migrations do not fire them. None of the 21
        // tables is declared as a full-text table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Called after migrations to prove the migrated file has the expected shape. Tables are
      // checked in a fixed order, and the first mismatch returns a failure whose message holds the
      // entity class and the expected and found descriptions; later tables are not checked. Only
      // when all 21 match is a success returned.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 2 equals the column count. Each Column takes, in order: name, declared
        // type, notNull, position in the primary key (0 when not part of it), default value (null
        // here) and where the definition came from.
        final HashMap<String, TableInfo.Column> _columnsAffichage = new HashMap<String, TableInfo.Column>(2);
        // Position 1 marks idSerie as the first and only primary key column, matching PRIMARY
        // KEY(`idSerie`) in createAllTables.
        _columnsAffichage.put("idSerie", new TableInfo.Column("idSerie", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffichage.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set means no foreign key is expected on this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAffichage = new HashSet<TableInfo.ForeignKey>(0);
        // No index is expected on affichage.
        final HashSet<TableInfo.Index> _indicesAffichage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAffichage = new TableInfo("affichage", _columnsAffichage, _foreignKeysAffichage, _indicesAffichage);
        // TableInfo.read gets the columns, foreign keys and indices of the table from the file
        // itself, which may differ from what createAllTables would build if a migration was wrong.
        final TableInfo _existingAffichage = TableInfo.read(_db, "affichage");
        // A mismatch returns at once, so a broken first table hides any problems in later tables.
        if (!_infoAffichage.equals(_existingAffichage)) {
          return new RoomOpenHelper.ValidationResult(false, "affichage(com.application.pokecardex.database.entity.AffichageSerieEntity).\n"
                  + " Expected:\n" + _infoAffichage + "\n"
                  + " Found:\n" + _existingAffichage);
        }
        // The capacity is 7 for the seven ajouts columns. Only id has primary key position 1; all
        // seven are expected to be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAjouts = new HashMap<String, TableInfo.Column>(7);
        _columnsAjouts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjouts.put("cardId", new TableInfo.Column("cardId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjouts.put("versionId", new TableInfo.Column("versionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjouts.put("etatId", new TableInfo.Column("etatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjouts.put("langueId", new TableInfo.Column("langueId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjouts.put("quantite", new TableInfo.Column("quantite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjouts.put("isSynchronized", new TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAjouts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAjouts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAjouts = new TableInfo("ajouts", _columnsAjouts, _foreignKeysAjouts, _indicesAjouts);
        final TableInfo _existingAjouts = TableInfo.read(_db, "ajouts");
        if (!_infoAjouts.equals(_existingAjouts)) {
          return new RoomOpenHelper.ValidationResult(false, "ajouts(com.application.pokecardex.database.entity.AjoutEntity).\n"
                  + " Expected:\n" + _infoAjouts + "\n"
                  + " Found:\n" + _existingAjouts);
        }
        // Four columns are expected. id has primary key position 1, and the two name columns are
        // TEXT NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsBlocs = new HashMap<String, TableInfo.Column>(4);
        _columnsBlocs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlocs.put("nomFR", new TableInfo.Column("nomFR", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlocs.put("nomUS", new TableInfo.Column("nomUS", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlocs.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlocs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlocs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlocs = new TableInfo("blocs", _columnsBlocs, _foreignKeysBlocs, _indicesBlocs);
        final TableInfo _existingBlocs = TableInfo.read(_db, "blocs");
        if (!_infoBlocs.equals(_existingBlocs)) {
          return new RoomOpenHelper.ValidationResult(false, "blocs(com.application.pokecardex.database.entity.BlocEntity).\n"
                  + " Expected:\n" + _infoBlocs + "\n"
                  + " Found:\n" + _existingBlocs);
        }
        // There are 17 column entries, the same count as the CREATE TABLE for cartes. A missing,
        // extra or retyped column makes equals fail.
        final HashMap<String, TableInfo.Column> _columnsCartes = new HashMap<String, TableInfo.Column>(17);
        _columnsCartes.put("idCarte", new TableInfo.Column("idCarte", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartes.put("idSerie", new TableInfo.Column("idSerie", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartes.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartes.put("nomCarteFR", new TableInfo.Column("nomCarteFR", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartes.put("nomCarteFRWithoutAccents", new TableInfo.Column("nomCarteFRWithoutAccents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartes.put("nomCarteUS", new TableInfo.Column("nomCarteUS", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartes.put("numero", new TableInfo.Column("numero", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartes.put("rarete", new TableInfo.Column("rarete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartes.put("normale", new TableInfo.Column("normale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartes.put("reverse", new TableInfo.Column("reverse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartes.put("speciale", new TableInfo.Column("speciale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartes.put("gradee", new TableInfo.Column("gradee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartes.put("wished", new TableInfo.Column("wished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartes.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartes.put("idIllustrateur", new TableInfo.Column("idIllustrateur", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartes.put("ordreAffichage", new TableInfo.Column("ordreAffichage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false is the only nullable entry for cartes, matching the plain INTEGER
        // declaration of idGroupe without NOT NULL.
        _columnsCartes.put("idGroupe", new TableInfo.Column("idGroupe", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartes = new HashSet<TableInfo.ForeignKey>(0);
        // One expected index, so an index missing from the file shows up as a mismatch.
        final HashSet<TableInfo.Index> _indicesCartes = new HashSet<TableInfo.Index>(1);
        // The expected index must match the CREATE INDEX statement: same name, unique false, the
        // single column idSerie and ascending order.
        _indicesCartes.add(new TableInfo.Index("index_cartes_idSerie", false, Arrays.asList("idSerie"), Arrays.asList("ASC")));
        final TableInfo _infoCartes = new TableInfo("cartes", _columnsCartes, _foreignKeysCartes, _indicesCartes);
        final TableInfo _existingCartes = TableInfo.read(_db, "cartes");
        if (!_infoCartes.equals(_existingCartes)) {
          return new RoomOpenHelper.ValidationResult(false, "cartes(com.application.pokecardex.database.entity.CarteEntity).\n"
                  + " Expected:\n" + _infoCartes + "\n"
                  + " Found:\n" + _existingCartes);
        }
        // The 12 expected series columns, all NOT NULL, with idSerie as primary key position 1.
        final HashMap<String, TableInfo.Column> _columnsSeries = new HashMap<String, TableInfo.Column>(12);
        _columnsSeries.put("idSerie", new TableInfo.Column("idSerie", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("nomSerieFR", new TableInfo.Column("nomSerieFR", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("nomSerieUS", new TableInfo.Column("nomSerieUS", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("nomCourt", new TableInfo.Column("nomCourt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("nbCartes", new TableInfo.Column("nbCartes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("idBloc", new TableInfo.Column("idBloc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("sortInBloc", new TableInfo.Column("sortInBloc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("isJap", new TableInfo.Column("isJap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeries.put("releasedDate", new TableInfo.Column("releasedDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeries = new TableInfo("series", _columnsSeries, _foreignKeysSeries, _indicesSeries);
        final TableInfo _existingSeries = TableInfo.read(_db, "series");
        if (!_infoSeries.equals(_existingSeries)) {
          return new RoomOpenHelper.ValidationResult(false, "series(com.application.pokecardex.database.entity.SerieEntity).\n"
                  + " Expected:\n" + _infoSeries + "\n"
                  + " Found:\n" + _existingSeries);
        }
        // Three columns: the key idVersion and two NOT NULL name columns.
        final HashMap<String, TableInfo.Column> _columnsVersions = new HashMap<String, TableInfo.Column>(3);
        _columnsVersions.put("idVersion", new TableInfo.Column("idVersion", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersions.put("nameVersionFr", new TableInfo.Column("nameVersionFr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersions.put("nameVersionUs", new TableInfo.Column("nameVersionUs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVersions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVersions = new TableInfo("versions", _columnsVersions, _foreignKeysVersions, _indicesVersions);
        final TableInfo _existingVersions = TableInfo.read(_db, "versions");
        if (!_infoVersions.equals(_existingVersions)) {
          return new RoomOpenHelper.ValidationResult(false, "versions(com.application.pokecardex.database.entity.VersionEntity).\n"
                  + " Expected:\n" + _infoVersions + "\n"
                  + " Found:\n" + _existingVersions);
        }
        // Four columns, two of which form a composite key.
        final HashMap<String, TableInfo.Column> _columnsVersionsOfCard = new HashMap<String, TableInfo.Column>(4);
        // idCard is at primary key position 1 and idVersion at position 2, in the order of PRIMARY
        // KEY(`idCard`, `idVersion`). A file whose key lists them the other way round would not
        // match.
        _columnsVersionsOfCard.put("idCard", new TableInfo.Column("idCard", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionsOfCard.put("idVersion", new TableInfo.Column("idVersion", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionsOfCard.put("onlyEnglish", new TableInfo.Column("onlyEnglish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // comment is expected to accept NULL, as it is declared without NOT NULL.
        _columnsVersionsOfCard.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersionsOfCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVersionsOfCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVersionsOfCard = new TableInfo("versions_of_card", _columnsVersionsOfCard, _foreignKeysVersionsOfCard, _indicesVersionsOfCard);
        final TableInfo _existingVersionsOfCard = TableInfo.read(_db, "versions_of_card");
        if (!_infoVersionsOfCard.equals(_existingVersionsOfCard)) {
          return new RoomOpenHelper.ValidationResult(false, "versions_of_card(com.application.pokecardex.database.entity.VersionOfCardEntity).\n"
                  + " Expected:\n" + _infoVersionsOfCard + "\n"
                  + " Found:\n" + _existingVersionsOfCard);
        }
        // Two columns, keyed by idSociete.
        final HashMap<String, TableInfo.Column> _columnsSociete = new HashMap<String, TableInfo.Column>(2);
        _columnsSociete.put("idSociete", new TableInfo.Column("idSociete", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSociete.put("nomSociete", new TableInfo.Column("nomSociete", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSociete = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSociete = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSociete = new TableInfo("societe", _columnsSociete, _foreignKeysSociete, _indicesSociete);
        final TableInfo _existingSociete = TableInfo.read(_db, "societe");
        if (!_infoSociete.equals(_existingSociete)) {
          return new RoomOpenHelper.ValidationResult(false, "societe(com.application.pokecardex.database.entity.SocieteEntity).\n"
                  + " Expected:\n" + _infoSociete + "\n"
                  + " Found:\n" + _existingSociete);
        }
        // Four columns. Only idNotation is in the primary key, and no foreign key to societe is
        // expected.
        final HashMap<String, TableInfo.Column> _columnsNotation = new HashMap<String, TableInfo.Column>(4);
        _columnsNotation.put("idNotation", new TableInfo.Column("idNotation", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotation.put("idSociete", new TableInfo.Column("idSociete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotation.put("nomNotation", new TableInfo.Column("nomNotation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotation.put("ordreNotation", new TableInfo.Column("ordreNotation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotation = new TableInfo("notation", _columnsNotation, _foreignKeysNotation, _indicesNotation);
        final TableInfo _existingNotation = TableInfo.read(_db, "notation");
        if (!_infoNotation.equals(_existingNotation)) {
          return new RoomOpenHelper.ValidationResult(false, "notation(com.application.pokecardex.database.entity.NotationEntity).\n"
                  + " Expected:\n" + _infoNotation + "\n"
                  + " Found:\n" + _existingNotation);
        }
        // Nine columns. idGradation is primary key position 1, and idServer is an ordinary NOT
        // NULL column outside the key.
        final HashMap<String, TableInfo.Column> _columnsAjoutsGrades = new HashMap<String, TableInfo.Column>(9);
        _columnsAjoutsGrades.put("idGradation", new TableInfo.Column("idGradation", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjoutsGrades.put("idServer", new TableInfo.Column("idServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjoutsGrades.put("cardId", new TableInfo.Column("cardId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjoutsGrades.put("versionId", new TableInfo.Column("versionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjoutsGrades.put("langueId", new TableInfo.Column("langueId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjoutsGrades.put("idNotation", new TableInfo.Column("idNotation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjoutsGrades.put("qualifier", new TableInfo.Column("qualifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjoutsGrades.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjoutsGrades.put("isSynchronized", new TableInfo.Column("isSynchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAjoutsGrades = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAjoutsGrades = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAjoutsGrades = new TableInfo("ajouts_grades", _columnsAjoutsGrades, _foreignKeysAjoutsGrades, _indicesAjoutsGrades);
        final TableInfo _existingAjoutsGrades = TableInfo.read(_db, "ajouts_grades");
        if (!_infoAjoutsGrades.equals(_existingAjoutsGrades)) {
          return new RoomOpenHelper.ValidationResult(false, "ajouts_grades(com.application.pokecardex.database.entity.AjoutGradeEntity).\n"
                  + " Expected:\n" + _infoAjoutsGrades + "\n"
                  + " Found:\n" + _existingAjoutsGrades);
        }
        // The table has a single expected column, and it is the whole primary key.
        final HashMap<String, TableInfo.Column> _columnsSelectionRaretes = new HashMap<String, TableInfo.Column>(1);
        _columnsSelectionRaretes.put("idRarete", new TableInfo.Column("idRarete", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectionRaretes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectionRaretes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectionRaretes = new TableInfo("selection_raretes", _columnsSelectionRaretes, _foreignKeysSelectionRaretes, _indicesSelectionRaretes);
        final TableInfo _existingSelectionRaretes = TableInfo.read(_db, "selection_raretes");
        if (!_infoSelectionRaretes.equals(_existingSelectionRaretes)) {
          return new RoomOpenHelper.ValidationResult(false, "selection_raretes(com.application.pokecardex.database.entity.SelectionRareteEntity).\n"
                  + " Expected:\n" + _infoSelectionRaretes + "\n"
                  + " Found:\n" + _existingSelectionRaretes);
        }
        // Three columns, keyed by idWishlist.
        final HashMap<String, TableInfo.Column> _columnsWishlist = new HashMap<String, TableInfo.Column>(3);
        _columnsWishlist.put("idWishlist", new TableInfo.Column("idWishlist", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishlist.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishlist.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWishlist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWishlist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWishlist = new TableInfo("wishlist", _columnsWishlist, _foreignKeysWishlist, _indicesWishlist);
        final TableInfo _existingWishlist = TableInfo.read(_db, "wishlist");
        if (!_infoWishlist.equals(_existingWishlist)) {
          return new RoomOpenHelper.ValidationResult(false, "wishlist(com.application.pokecardex.database.entity.WishListEntity).\n"
                  + " Expected:\n" + _infoWishlist + "\n"
                  + " Found:\n" + _existingWishlist);
        }
        // Four columns, with only idWishLocal in the primary key.
        final HashMap<String, TableInfo.Column> _columnsWishedCard = new HashMap<String, TableInfo.Column>(4);
        _columnsWishedCard.put("idWishLocal", new TableInfo.Column("idWishLocal", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishedCard.put("idCard", new TableInfo.Column("idCard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishedCard.put("idLangue", new TableInfo.Column("idLangue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWishedCard.put("idVersion", new TableInfo.Column("idVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWishedCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWishedCard = new HashSet<TableInfo.Index>(1);
        // unique is true here, so a file whose index on these three columns is not unique, or
        // lists them in another order, fails the check.
        _indicesWishedCard.add(new TableInfo.Index("index_wished_card_idCard_idLangue_idVersion", true, Arrays.asList("idCard","idLangue","idVersion"), Arrays.asList("ASC","ASC","ASC")));
        final TableInfo _infoWishedCard = new TableInfo("wished_card", _columnsWishedCard, _foreignKeysWishedCard, _indicesWishedCard);
        final TableInfo _existingWishedCard = TableInfo.read(_db, "wished_card");
        if (!_infoWishedCard.equals(_existingWishedCard)) {
          return new RoomOpenHelper.ValidationResult(false, "wished_card(com.application.pokecardex.database.entity.WishedCardEntity).\n"
                  + " Expected:\n" + _infoWishedCard + "\n"
                  + " Found:\n" + _existingWishedCard);
        }
        // Both columns form the key: idWishLocal at position 1 and idWishlist at position 2.
        final HashMap<String, TableInfo.Column> _columnsCardsInWishlist = new HashMap<String, TableInfo.Column>(2);
        _columnsCardsInWishlist.put("idWishLocal", new TableInfo.Column("idWishLocal", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardsInWishlist.put("idWishlist", new TableInfo.Column("idWishlist", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardsInWishlist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCardsInWishlist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCardsInWishlist = new TableInfo("cards_in_wishlist", _columnsCardsInWishlist, _foreignKeysCardsInWishlist, _indicesCardsInWishlist);
        final TableInfo _existingCardsInWishlist = TableInfo.read(_db, "cards_in_wishlist");
        if (!_infoCardsInWishlist.equals(_existingCardsInWishlist)) {
          return new RoomOpenHelper.ValidationResult(false, "cards_in_wishlist(com.application.pokecardex.database.entity.CardsInWishlistEntity).\n"
                  + " Expected:\n" + _infoCardsInWishlist + "\n"
                  + " Found:\n" + _existingCardsInWishlist);
        }
        // Two columns, keyed by idIllustrateur.
        final HashMap<String, TableInfo.Column> _columnsIllustrateurs = new HashMap<String, TableInfo.Column>(2);
        _columnsIllustrateurs.put("idIllustrateur", new TableInfo.Column("idIllustrateur", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIllustrateurs.put("nomIllustrateur", new TableInfo.Column("nomIllustrateur", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIllustrateurs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIllustrateurs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIllustrateurs = new TableInfo("illustrateurs", _columnsIllustrateurs, _foreignKeysIllustrateurs, _indicesIllustrateurs);
        final TableInfo _existingIllustrateurs = TableInfo.read(_db, "illustrateurs");
        if (!_infoIllustrateurs.equals(_existingIllustrateurs)) {
          return new RoomOpenHelper.ValidationResult(false, "illustrateurs(com.application.pokecardex.database.entity.IllustrateurEntity).\n"
                  + " Expected:\n" + _infoIllustrateurs + "\n"
                  + " Found:\n" + _existingIllustrateurs);
        }
        // Seven columns. Only idListe is in the primary key.
        final HashMap<String, TableInfo.Column> _columnsListes = new HashMap<String, TableInfo.Column>(7);
        _columnsListes.put("idListe", new TableInfo.Column("idListe", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListes.put("nom", new TableInfo.Column("nom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListes.put("nomEn", new TableInfo.Column("nomEn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListes.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListes.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListes.put("orderListe", new TableInfo.Column("orderListe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListes.put("idBloc", new TableInfo.Column("idBloc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListes = new TableInfo("listes", _columnsListes, _foreignKeysListes, _indicesListes);
        final TableInfo _existingListes = TableInfo.read(_db, "listes");
        if (!_infoListes.equals(_existingListes)) {
          return new RoomOpenHelper.ValidationResult(false, "listes(com.application.pokecardex.database.entity.ListeEntity).\n"
                  + " Expected:\n" + _infoListes + "\n"
                  + " Found:\n" + _existingListes);
        }
        // idCard and idListe form the key at positions 1 and 2. orderInList has position 0, so it
        // is outside the key.
        final HashMap<String, TableInfo.Column> _columnsCardsInLists = new HashMap<String, TableInfo.Column>(3);
        _columnsCardsInLists.put("idCard", new TableInfo.Column("idCard", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardsInLists.put("idListe", new TableInfo.Column("idListe", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCardsInLists.put("orderInList", new TableInfo.Column("orderInList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCardsInLists = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCardsInLists = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCardsInLists = new TableInfo("cards_in_lists", _columnsCardsInLists, _foreignKeysCardsInLists, _indicesCardsInLists);
        final TableInfo _existingCardsInLists = TableInfo.read(_db, "cards_in_lists");
        if (!_infoCardsInLists.equals(_existingCardsInLists)) {
          return new RoomOpenHelper.ValidationResult(false, "cards_in_lists(com.application.pokecardex.database.entity.CardsInListesEntity).\n"
                  + " Expected:\n" + _infoCardsInLists + "\n"
                  + " Found:\n" + _existingCardsInLists);
        }
        // idGroupe comes before idCard in the key, matching PRIMARY KEY(`idGroupe`, `idCard`).
        final HashMap<String, TableInfo.Column> _columnsGroupesCarte = new HashMap<String, TableInfo.Column>(2);
        _columnsGroupesCarte.put("idGroupe", new TableInfo.Column("idGroupe", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupesCarte.put("idCard", new TableInfo.Column("idCard", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupesCarte = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupesCarte = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupesCarte = new TableInfo("groupes_carte", _columnsGroupesCarte, _foreignKeysGroupesCarte, _indicesGroupesCarte);
        final TableInfo _existingGroupesCarte = TableInfo.read(_db, "groupes_carte");
        if (!_infoGroupesCarte.equals(_existingGroupesCarte)) {
          return new RoomOpenHelper.ValidationResult(false, "groupes_carte(com.application.pokecardex.database.entity.GroupeCarteEntity).\n"
                  + " Expected:\n" + _infoGroupesCarte + "\n"
                  + " Found:\n" + _existingGroupesCarte);
        }
        // Three columns, keyed by idQualifier.
        final HashMap<String, TableInfo.Column> _columnsQualifiers = new HashMap<String, TableInfo.Column>(3);
        _columnsQualifiers.put("idQualifier", new TableInfo.Column("idQualifier", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualifiers.put("idSociete", new TableInfo.Column("idSociete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualifiers.put("nomQualifier", new TableInfo.Column("nomQualifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQualifiers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQualifiers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQualifiers = new TableInfo("qualifiers", _columnsQualifiers, _foreignKeysQualifiers, _indicesQualifiers);
        final TableInfo _existingQualifiers = TableInfo.read(_db, "qualifiers");
        if (!_infoQualifiers.equals(_existingQualifiers)) {
          return new RoomOpenHelper.ValidationResult(false, "qualifiers(com.application.pokecardex.database.entity.QualifierEntity).\n"
                  + " Expected:\n" + _infoQualifiers + "\n"
                  + " Found:\n" + _existingQualifiers);
        }
        // Six columns, the ajouts set without isSynchronized. A file that still had that column
        // here would fail.
        final HashMap<String, TableInfo.Column> _columnsAjoutsSocial = new HashMap<String, TableInfo.Column>(6);
        _columnsAjoutsSocial.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjoutsSocial.put("cardId", new TableInfo.Column("cardId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjoutsSocial.put("versionId", new TableInfo.Column("versionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjoutsSocial.put("etatId", new TableInfo.Column("etatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjoutsSocial.put("langueId", new TableInfo.Column("langueId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjoutsSocial.put("quantite", new TableInfo.Column("quantite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAjoutsSocial = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAjoutsSocial = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAjoutsSocial = new TableInfo("ajouts_social", _columnsAjoutsSocial, _foreignKeysAjoutsSocial, _indicesAjoutsSocial);
        final TableInfo _existingAjoutsSocial = TableInfo.read(_db, "ajouts_social");
        if (!_infoAjoutsSocial.equals(_existingAjoutsSocial)) {
          return new RoomOpenHelper.ValidationResult(false, "ajouts_social(com.application.pokecardex.database.entity.AjoutSocialEntity).\n"
                  + " Expected:\n" + _infoAjoutsSocial + "\n"
                  + " Found:\n" + _existingAjoutsSocial);
        }
        // Seven columns, the ajouts_grades set without idServer and isSynchronized.
        final HashMap<String, TableInfo.Column> _columnsAjoutsGradesSocial = new HashMap<String, TableInfo.Column>(7);
        _columnsAjoutsGradesSocial.put("idGradation", new TableInfo.Column("idGradation", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjoutsGradesSocial.put("cardId", new TableInfo.Column("cardId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjoutsGradesSocial.put("versionId", new TableInfo.Column("versionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjoutsGradesSocial.put("langueId", new TableInfo.Column("langueId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjoutsGradesSocial.put("idNotation", new TableInfo.Column("idNotation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjoutsGradesSocial.put("qualifier", new TableInfo.Column("qualifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAjoutsGradesSocial.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAjoutsGradesSocial = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAjoutsGradesSocial = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAjoutsGradesSocial = new TableInfo("ajouts_grades_social", _columnsAjoutsGradesSocial, _foreignKeysAjoutsGradesSocial, _indicesAjoutsGradesSocial);
        final TableInfo _existingAjoutsGradesSocial = TableInfo.read(_db, "ajouts_grades_social");
        if (!_infoAjoutsGradesSocial.equals(_existingAjoutsGradesSocial)) {
          return new RoomOpenHelper.ValidationResult(false, "ajouts_grades_social(com.application.pokecardex.database.entity.AjoutGradeSocialEntity).\n"
                  + " Expected:\n" + _infoAjoutsGradesSocial + "\n"
                  + " Found:\n" + _existingAjoutsGradesSocial);
        }
        // Reached only when all 21 tables matched. A null message goes with a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "252ae36d88ce5fc851fc53eacb645e3b", "e8db377d90882b56ff112878e7e3d12c");
    // The platform configuration takes the context and file name from the Room configuration and
    // the callback built above. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the caller chooses the SQLite implementation.
    // The helper is returned without opening the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties every table but keeps the schema, the indices and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // The first argument is false because none of the 21 tables declares a foreign key. The names
    // must match those created in createAllTables, or the missing table is not cleared.
    super.performClear(false, "affichage", "ajouts", "blocs", "cartes", "series", "versions", "versions_of_card", "societe", "notation", "ajouts_grades", "selection_raretes", "wishlist", "wished_card", "cards_in_wishlist", "illustrateurs", "listes", "cards_in_lists", "groupes_carte", "qualifiers", "ajouts_social", "ajouts_grades_social");
  }

  /**
   * Builds the tracker that tells observers which tables changed after writes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because there are no full-text tables with shadow tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because no database views are defined, so no view needs to map to its base tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same 21 tables as createAllTables. A table left out here would not notify
    // observers when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "affichage","ajouts","blocs","cartes","series","versions","versions_of_card","societe","notation","ajouts_grades","selection_raretes","wishlist","wished_card","cards_in_wishlist","illustrateurs","listes","cards_in_lists","groupes_carte","qualifiers","ajouts_social","ajouts_grades_social");
  }

  // Each DAO interface mapped to the type converters its implementation needs.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The map has one entry for each of the 13 DAO types that this class can return.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AjoutsDao.class, AjoutsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AjoutsGradesDao.class, AjoutsGradesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlocsDao.class, BlocsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CartesDao.class, CartesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeriesDao.class, SeriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AffichageSerieDao.class, AffichageSerieDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VersionsDao.class, VersionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SocieteDao.class, SocieteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotationDao.class, NotationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelectionRareteDao.class, SelectionRareteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WishListDao.class, WishListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ListesDao.class, ListesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IllustrateursDao.class, IllustrateursDao_Impl.getRequiredConverters());
    // The map is built fresh on every call.
    return _typeConvertersMap;
  }

  /**
   * No automatic migration specs are needed, so an empty set is returned.
   */
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // A new empty set on every call.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No automatic migrations are declared, whatever map is passed in.
   */
  @Override
  public List getAutoMigrations(Map autoMigrationSpecsMap) {
    // An empty list, so this method adds no automatic migration step.
    return new ArrayList<>();
  }

  /**
   * Double-checked locking: the first read is lock-free, and only a caller that finds null takes
   * the lock. Because of that, two threads that both see null still build a single AjoutsDao_Impl.
   */
  @Override
  public AjoutsDao getAjoutsDao() {
    // Fast path: once the field is set, every later call returns the same instance without
    // locking.
    if (_ajoutsDao != null) {
      return _ajoutsDao;
    } else {
      // The lock is the database object itself, which every other DAO getter also locks, so first
      // builds of different DAOs wait for one another.
      synchronized(this) {
        // Checked again inside the lock, because another thread may have set the field after the
        // first read. For example, thread A and thread B both read null, A builds the object, then
        // B finds it non-null here and returns A's instance.
        if(_ajoutsDao == null) {
          // The DAO receives this database, so its queries run on the connection and tracker set
          // up in onOpen.
          _ajoutsDao = new AjoutsDao_Impl(this);
        }
        // The return is inside the lock, so the value written within it is the one returned.
        return _ajoutsDao;
      }
    }
  }

  /**
   * Same double-checked pattern as getAjoutsDao, producing one AjoutsGradesDao_Impl per database.
   */
  @Override
  public AjoutsGradesDao getAjoutsGradesDao() {
    if (_ajoutsGradesDao != null) {
      return _ajoutsGradesDao;
    } else {
      synchronized(this) {
        if(_ajoutsGradesDao == null) {
          _ajoutsGradesDao = new AjoutsGradesDao_Impl(this);
        }
        return _ajoutsGradesDao;
      }
    }
  }

  /**
   * Same lazy, once-only construction as getAjoutsDao, for BlocsDao_Impl.
   */
  @Override
  public BlocsDao getBlocsDao() {
    if (_blocsDao != null) {
      return _blocsDao;
    } else {
      synchronized(this) {
        if(_blocsDao == null) {
          _blocsDao = new BlocsDao_Impl(this);
        }
        return _blocsDao;
      }
    }
  }

  /**
   * Same lazy, once-only construction as getAjoutsDao, for CartesDao_Impl.
   */
  @Override
  public CartesDao getCartesDao() {
    if (_cartesDao != null) {
      return _cartesDao;
    } else {
      synchronized(this) {
        if(_cartesDao == null) {
          _cartesDao = new CartesDao_Impl(this);
        }
        return _cartesDao;
      }
    }
  }

  /**
   * Same lazy, once-only construction as getAjoutsDao, for SeriesDao_Impl.
   */
  @Override
  public SeriesDao getSeriesDao() {
    if (_seriesDao != null) {
      return _seriesDao;
    } else {
      synchronized(this) {
        if(_seriesDao == null) {
          _seriesDao = new SeriesDao_Impl(this);
        }
        return _seriesDao;
      }
    }
  }

  /**
   * Same lazy, once-only construction as getAjoutsDao, for AffichageSerieDao_Impl.
   */
  @Override
  public AffichageSerieDao getAffichageSerieDao() {
    if (_affichageSerieDao != null) {
      return _affichageSerieDao;
    } else {
      synchronized(this) {
        if(_affichageSerieDao == null) {
          _affichageSerieDao = new AffichageSerieDao_Impl(this);
        }
        return _affichageSerieDao;
      }
    }
  }

  /**
   * Same lazy, once-only construction as getAjoutsDao, for VersionsDao_Impl.
   */
  @Override
  public VersionsDao getVersionsDao() {
    if (_versionsDao != null) {
      return _versionsDao;
    } else {
      synchronized(this) {
        if(_versionsDao == null) {
          _versionsDao = new VersionsDao_Impl(this);
        }
        return _versionsDao;
      }
    }
  }

  /**
   * Same lazy, once-only construction as getAjoutsDao, for SocieteDao_Impl.
   */
  @Override
  public SocieteDao getSocieteDao() {
    if (_societeDao != null) {
      return _societeDao;
    } else {
      synchronized(this) {
        if(_societeDao == null) {
          _societeDao = new SocieteDao_Impl(this);
        }
        return _societeDao;
      }
    }
  }

  /**
   * Same lazy, once-only construction as getAjoutsDao, for NotationDao_Impl.
   */
  @Override
  public NotationDao getNotationDao() {
    if (_notationDao != null) {
      return _notationDao;
    } else {
      synchronized(this) {
        if(_notationDao == null) {
          _notationDao = new NotationDao_Impl(this);
        }
        return _notationDao;
      }
    }
  }

  /**
   * Same lazy, once-only construction as getAjoutsDao, for SelectionRareteDao_Impl.
   */
  @Override
  public SelectionRareteDao getSelectionRareteDao() {
    if (_selectionRareteDao != null) {
      return _selectionRareteDao;
    } else {
      synchronized(this) {
        if(_selectionRareteDao == null) {
          _selectionRareteDao = new SelectionRareteDao_Impl(this);
        }
        return _selectionRareteDao;
      }
    }
  }

  /**
   * Same lazy, once-only construction as getAjoutsDao, for WishListDao_Impl.
   */
  @Override
  public WishListDao getWishListDao() {
    if (_wishListDao != null) {
      return _wishListDao;
    } else {
      synchronized(this) {
        if(_wishListDao == null) {
          _wishListDao = new WishListDao_Impl(this);
        }
        return _wishListDao;
      }
    }
  }

  /**
   * Same lazy, once-only construction as getAjoutsDao, for ListesDao_Impl.
   */
  @Override
  public ListesDao getListesDao() {
    if (_listesDao != null) {
      return _listesDao;
    } else {
      synchronized(this) {
        if(_listesDao == null) {
          _listesDao = new ListesDao_Impl(this);
        }
        return _listesDao;
      }
    }
  }

  /**
   * Same lazy, once-only construction as getAjoutsDao, for IllustrateursDao_Impl. It is the last
   * of the 13 DAO getters, and each one locks on the same object.
   */
  @Override
  public IllustrateursDao getIllustrateursDao() {
    if (_illustrateursDao != null) {
      return _illustrateursDao;
    } else {
      synchronized(this) {
        if(_illustrateursDao == null) {
          _illustrateursDao = new IllustrateursDao_Impl(this);
        }
        return _illustrateursDao;
      }
    }
  }
}
