/*
 * Reads and writes card rows in the cartes and groupes_carte tables through Room, and builds them
 * with their related rows into nested objects for RxJava streams, Kotlin Flows and blocking calls.
 * Each query method binds its arguments into a pooled RoomSQLiteQuery and hands a Callable to
 * RxRoom or CoroutinesRoom; that Callable opens a cursor each time it runs, and the statement goes
 * back to the pool only when the Callable is finalized. Readers that return related data walk
 * their cursor twice. The first pass registers every foreign key in LongSparseArray maps. The load
 * methods then fill those maps with one IN (...) query per relation, nesting further loads for
 * versions, series, notations, societes and wishlists. The second pass builds each result from the
 * filled maps. Writes run in explicit transactions, using the insert, update and delete statements
 * prepared once in the constructor.
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.application.pokecardex.database.SerieConverter;
import com.application.pokecardex.database.entity.AjoutEntity;
import com.application.pokecardex.database.entity.AjoutEntityWithVersion;
import com.application.pokecardex.database.entity.AjoutGradeEntity;
import com.application.pokecardex.database.entity.AjoutGradeSocialEntity;
import com.application.pokecardex.database.entity.AjoutSocialEntity;
import com.application.pokecardex.database.entity.AjoutSocialEntityWithVersion;
import com.application.pokecardex.database.entity.CarteEntity;
import com.application.pokecardex.database.entity.GroupeCarteEntity;
import com.application.pokecardex.database.entity.IllustrateurEntity;
import com.application.pokecardex.database.entity.NotationEntity;
import com.application.pokecardex.database.entity.NotationWithSociete;
import com.application.pokecardex.database.entity.SerieCategory;
import com.application.pokecardex.database.entity.SerieEntity;
import com.application.pokecardex.database.entity.SocieteEntity;
import com.application.pokecardex.database.entity.VersionEntity;
import com.application.pokecardex.database.entity.VersionOfCardEntity;
import com.application.pokecardex.database.entity.WishListEntity;
import com.application.pokecardex.database.entity.WishedCardEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements CartesDao over one RoomDatabase. The adapters and shared statements built in the
 * constructor are reused by every write, while each read method acquires its own query object. The
 * public static helpers near the top and bottom only forward to instance members, so anonymous
 * classes and lambdas can reach them by passing the instance explicitly.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CartesDao_Impl implements CartesDao {
    // Turns the text stored in series.category into a SerieCategory. loadSeries is its only user
    // in this class, including when series are loaded indirectly for the cards nested under graded
    // additions through loadCartes.
    public final SerieConverter __serieConverter = new SerieConverter();
    // The database that every query, transaction and adapter in this class runs against. Read
    // callables pass it to DBUtil.query, and the Observable and Flow builders are given it so they
    // can re-run queries when watched tables change.
    public final RoomDatabase __db;
    // Prepared insert for cartes rows, used only by insertCartes; its SQL text comes from
    // createQuery and each entity is written through bind.
    public final EntityInsertionAdapter<CarteEntity> __insertionAdapterOfCarteEntity;
    // Prepared insert for groupes_carte rows, used only by insertGroupesCarte.
    public final EntityInsertionAdapter<GroupeCarteEntity> __insertionAdapterOfGroupeCarteEntity;
    // Prepared update that rewrites every column of an existing cartes row found by idCarte;
    // updateCarte reaches it through getUpdateAdapter.
    public final EntityDeletionOrUpdateAdapter<CarteEntity> __updateAdapterOfCarteEntity;
    // Reusable compiled statement that empties cartes; it is acquired and released around each
    // deleteAllCartes call.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllCartes;
    // Reusable compiled statement that empties groupes_carte; it is acquired and released around
    // each deleteAllGroupesCarte call.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllGroupesCarte;

    // Stores the database and wires up the write adapters and shared statements. No row is read or
    // written in the constructor.
    public CartesDao_Impl(RoomDatabase _db) {
        this.__db = _db;
        this.__insertionAdapterOfCarteEntity = new EntityInsertionAdapter<CarteEntity>(_db) {
            @Override
            public String createQuery() {
                // Seventeen placeholders in the same order as the column list, which bind must
                // follow position by position. OR ABORT makes a constraint conflict, such as a
                // duplicate key, fail the statement with an exception. insertCartes marks its
                // transaction successful only after the whole list is in, so one conflicting card
                // rolls back the entire batch.
                return "INSERT OR ABORT INTO `cartes` (`idCarte`,`idSerie`,`typeId`,`nomCarteFR`,`nomCarteFRWithoutAccents`,`nomCarteUS`,`numero`,`rarete`,`normale`,`reverse`,`speciale`,`gradee`,`wished`,`sort`,`idIllustrateur`,`ordreAffichage`,`idGroupe`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarteEntity value) {
                // Placeholder indexes start at 1, so index 1 is idCarte and index 17 is idGroupe.
                // If a column moves in createQuery but its bind call here stays put, values are
                // written silently into the wrong columns.
                statement.bindLong(1, value.getIdCarte());
                statement.bindLong(2, value.getIdSerie());
                statement.bindLong(3, value.getTypeId());
                // Nullable text columns get an explicit bindNull because bindString does not take
                // null. The same pattern covers the other name and number fields below.
                if (value.getNomCarteFR() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getNomCarteFR());
                }
                if (value.getNomCarteFRWithoutAccents() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getNomCarteFRWithoutAccents());
                }
                if (value.getNomCarteUS() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getNomCarteUS());
                }
                if (value.getNumero() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getNumero());
                }
                statement.bindLong(8, value.getRarete());
                // Booleans are stored as the integers 1 or 0. The readers turn any non-zero value
                // back into true, so normale, reverse, speciale, gradee and wished come back as
                // they were written.
                statement.bindLong(9, value.getNormale() ? 1 : 0);
                statement.bindLong(10, value.getReverse() ? 1 : 0);
                statement.bindLong(11, value.getSpeciale() ? 1 : 0);
                statement.bindLong(12, value.getGradee() ? 1 : 0);
                statement.bindLong(13, value.getWished() ? 1 : 0);
                statement.bindLong(14, value.getSort());
                statement.bindLong(15, (long) value.getIdIllustrateur());
                statement.bindLong(16, value.getOrdreAffichage());
                // idGroupe is nullable. A card with no group is stored as SQL NULL, and the
                // detailed readers later give such a card a new empty groups list instead of
                // looking one up.
                if (value.getIdGroupe() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, (long) value.getIdGroupe().intValue());
                }
            }
        };

        this.__insertionAdapterOfGroupeCarteEntity = new EntityInsertionAdapter<GroupeCarteEntity>(_db) {
            @Override
            public String createQuery() {
                // Two placeholders, group id then card id, both bound as integers in bind below.
                // The same OR ABORT behaviour applies, so one conflicting link rolls back all of
                // insertGroupesCarte's batch.
                return "INSERT OR ABORT INTO `groupes_carte` (`idGroupe`,`idCard`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GroupeCarteEntity value) {
                statement.bindLong(1, (long) value.getIdGroupe());
                statement.bindLong(2, (long) value.getIdCard());
            }
        };

        this.__updateAdapterOfCarteEntity = new EntityDeletionOrUpdateAdapter<CarteEntity>(_db) {
            @Override
            public String createQuery() {
                // Eighteen placeholders. The first seventeen set every column, including idCarte
                // itself, and the last one selects the row to change. If no row has that idCarte,
                // the statement changes nothing and raises no error.
                return "UPDATE OR ABORT `cartes` SET `idCarte` = ?,`idSerie` = ?,`typeId` = ?,`nomCarteFR` = ?,`nomCarteFRWithoutAccents` = ?,`nomCarteUS` = ?,`numero` = ?,`rarete` = ?,`normale` = ?,`reverse` = ?,`speciale` = ?,`gradee` = ?,`wished` = ?,`sort` = ?,`idIllustrateur` = ?,`ordreAffichage` = ?,`idGroupe` = ? WHERE `idCarte` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CarteEntity value) {
                // Same binding order as the insert adapter for positions 1 to 17, so the two bind
                // methods have to be kept in step with their column lists.
                statement.bindLong(1, (long) value.getIdCarte());
                statement.bindLong(2, (long) value.getIdSerie());
                statement.bindLong(3, (long) value.getTypeId());
                if (value.getNomCarteFR() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getNomCarteFR());
                }
                if (value.getNomCarteFRWithoutAccents() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getNomCarteFRWithoutAccents());
                }
                if (value.getNomCarteUS() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getNomCarteUS());
                }
                if (value.getNumero() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getNumero());
                }
                statement.bindLong(8, (long) value.getRarete());
                statement.bindLong(9, value.getNormale() ? 1 : 0);
                statement.bindLong(10, value.getReverse() ? 1 : 0);
                statement.bindLong(11, value.getSpeciale() ? 1 : 0);
                statement.bindLong(12, value.getGradee() ? 1 : 0);
                statement.bindLong(13, value.getWished() ? 1 : 0);
                statement.bindLong(14, (long) value.getSort());
                statement.bindLong(15, (long) value.getIdIllustrateur());
                statement.bindLong(16, (long) value.getOrdreAffichage());
                if (value.getIdGroupe() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, (long) value.getIdGroupe().intValue());
                }
                // The id is bound twice, at 1 and at 18, and position 18 feeds the WHERE clause.
                // For a card with idCarte 42 the statement sets idCarte to 42 and ends with WHERE
                // idCarte = 42, so the key stays unchanged.
                statement.bindLong(18, (long) value.getIdCarte());
            }
        };

        this.__preparedStmtOfDeleteAllCartes = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every card row is removed. groupes_carte rows are left alone
                // and have their own statement below.
                return "DELETE FROM cartes";
            }
        };

        this.__preparedStmtOfDeleteAllGroupesCarte = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                // Clears every card-group link row in one statement.
                return "DELETE FROM groupes_carte";
            }
        };
    }

    // Static accessor used by the lambda in updateCarte and by readCarteDetailedList; it returns
    // the database passed to the constructor.
    public static RoomDatabase getDatabase(CartesDao_Impl impl) {
        return impl.__db;
    }

    // Static accessor for the update adapter, used by updateCarte's callable.
    public static EntityDeletionOrUpdateAdapter<CarteEntity> getUpdateAdapter(CartesDao_Impl impl) {
        return impl.__updateAdapterOfCarteEntity;
    }

    // Reports no converter classes. The only converter this class uses is the SerieConverter it
    // creates itself in __serieConverter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Returns a Completable that does nothing until it is subscribed. Each subscription runs the
    // update again in its own transaction, on the thread that subscribes.
    @Override
    public Completable updateCarte(CarteEntity carte) {
        return Completable.fromCallable(() -> {
                    getDatabase(this).beginTransaction();
                    try {
                        // handle binds the card and executes the UPDATE. If it throws,
                        // setTransactionSuccessful is skipped, the finally block rolls the change
                        // back, and the Completable reports the error.
                        getUpdateAdapter(this).handle(carte);
                        getDatabase(this).setTransactionSuccessful();
                        // The Callable has to return a value; Completable.fromCallable ignores it
                        // and only signals completion.
                        return null;
                    } finally {
                        getDatabase(this).endTransaction();
                    }
                }
        );
    }

    // Blocking insert of a batch of card-group links in one transaction. An empty list commits a
    // transaction that wrote nothing.
    @Override
    public void insertGroupesCarte(List<GroupeCarteEntity> list) {
        // Room check that throws if this blocking write is reached from inside a suspending
        // transaction, instead of letting the call go ahead.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGroupeCarteEntity.insert(list);
            // Reached only after every row has gone in, so endTransaction commits the batch. If
            // insert throws, this line is skipped and the batch is rolled back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Looks up one card by id and pairs it with its versions_of_card rows. The Single fails with
    // EmptyResultSetException when the id does not exist, instead of emitting null.
    @Override
    public Single<CardWithVersion> getCardWithVersion(int carteId) {
        // Selects only from cartes, so all seventeen card columns are available, including
        // normale, reverse, speciale and gradee, which the joined list readers do not read.
        String _sql = "\n        SELECT * FROM cartes \n        WHERE cartes.idCarte = ?\n        ";

        // Takes a query object with room for one argument from Room's shared pool. It goes back to
        // the pool only in finalize, so the bound id stays valid for every subscription.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, carteId);

        // RxRoom.createSingle runs call() for each subscription and does not re-run it when tables
        // change, unlike the createObservable methods further down.
        return RxRoom.createSingle(new Callable<CardWithVersion>() {
            @Override
            public CardWithVersion call() throws Exception {
                // Passing true lets DBUtil copy the cursor when needed. The calls in this class
                // that pass true are exactly those that rewind their cursor after running further
                // relation queries; the others pass false.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    // getColumnIndexOrThrow throws if the result lacks a column, so a schema
                    // change that drops one of these names fails here rather than producing a
                    // wrong value.
                    final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
                    final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
                    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
                    final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
                    final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
                    final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
                    final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
                    final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
                    final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
                    final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
                    final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
                    final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
                    final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
                    final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
                    final int _cursorIndexOfIdGroupe = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroupe");
                    // Maps a card id to the list that fillVersionsOfCard appends into. Keys have
                    // to be registered before the fill, because the loader only adds rows for ids
                    // already present.
                    final LongSparseArray<ArrayList<VersionOfCardEntity>> _collectionVersions = new LongSparseArray<>();
                    // First pass: registers one empty list per distinct card id. A single-id query
                    // gives at most one key, but the same pattern serves the list queries, where
                    // ids can repeat.
                    while (_cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
                        if (!_collectionVersions.containsKey(_tmpKey)) {
                            _collectionVersions.put(_tmpKey, new ArrayList<VersionOfCardEntity>());
                        }
                    }
                    // Puts the cursor back before the first row once the keys are collected, so
                    // the row can be read again after the versions are loaded.
                    _cursor.moveToPosition(-1);
                    // Runs one extra IN (...) query against versions_of_card and appends each
                    // matching row to the list registered for its card id.
                    fillVersionsOfCard(CartesDao_Impl.this, _collectionVersions);
                    final CardWithVersion _result;
                    // Only the first row becomes the result. An empty cursor leaves _result null,
                    // which triggers the exception below.
                    if (_cursor.moveToFirst()) {
                        final CarteEntity _tmpCurrentCard;
                        final int _tmpIdCarte;
                        _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
                        final int _tmpIdSerie;
                        _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
                        final int _tmpTypeId;
                        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                        final String _tmpNomCarteFR;
                        if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
                            _tmpNomCarteFR = null;
                        } else {
                            _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
                        }
                        final String _tmpNomCarteFRWithoutAccents;
                        if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
                            _tmpNomCarteFRWithoutAccents = null;
                        } else {
                            _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
                        }
                        final String _tmpNomCarteUS;
                        if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
                            _tmpNomCarteUS = null;
                        } else {
                            _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
                        }
                        final String _tmpNumero;
                        if (_cursor.isNull(_cursorIndexOfNumero)) {
                            _tmpNumero = null;
                        } else {
                            _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
                        }
                        final int _tmpRarete;
                        _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
                        final boolean _tmpNormale;
                        // Any non-zero integer reads as true, matching the 1 or 0 written by the
                        // adapters.
                        _tmpNormale = _cursor.getInt(_cursorIndexOfNormale) != 0;
                        final boolean _tmpReverse;
                        _tmpReverse = _cursor.getInt(_cursorIndexOfReverse) != 0;
                        final boolean _tmpSpeciale;
                        _tmpSpeciale = _cursor.getInt(_cursorIndexOfSpeciale) != 0;
                        final boolean _tmpGradee;
                        _tmpGradee = _cursor.getInt(_cursorIndexOfGradee) != 0;
                        final boolean _tmpWished;
                        _tmpWished = _cursor.getInt(_cursorIndexOfWished) != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpIdIllustrateur;
                        _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
                        final int _tmpOrdreAffichage;
                        _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
                        final Integer _tmpIdGroupe;
                        // idGroupe is checked with isNull first because getInt could turn SQL NULL
                        // into 0, which could not be told apart from a real group id 0.
                        if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
                            _tmpIdGroupe = null;
                        } else {
                            _tmpIdGroupe = _cursor.getInt(_cursorIndexOfIdGroupe);
                        }
                        _tmpCurrentCard = new CarteEntity(_tmpIdCarte, _tmpIdSerie, _tmpTypeId, _tmpNomCarteFR, _tmpNomCarteFRWithoutAccents, _tmpNomCarteUS, _tmpNumero, _tmpRarete, _tmpNormale, _tmpReverse, _tmpSpeciale, _tmpGradee, _tmpWished, _tmpSort, _tmpIdIllustrateur, _tmpOrdreAffichage, _tmpIdGroupe);
                        final ArrayList<VersionOfCardEntity> _tmpCurrentVersions;
                        // Looked up with the same getLong key used in the first pass, so the card
                        // gets the list registered for it, which is empty when the card has no
                        // versions.
                        _tmpCurrentVersions = _collectionVersions.get(_cursor.getLong(_cursorIndexOfIdCarte));
                        _result = new CardWithVersion(_tmpCurrentCard, _tmpCurrentVersions);
                    } else {
                        _result = null;
                    }
                    // Turns an empty result into an error so the Single never has to emit null.
                    // Subscribers receive an EmptyResultSetException carrying the SQL text.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including the exception above. The query
                    // object itself stays pooled until finalize.
                    _cursor.close();
                }
            }

            // Releases the pooled query when the callable is garbage collected. Until then, later
            // subscriptions reuse the same bound statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Plain single-card lookup without relations: one query, one pass over the cursor, and
    // EmptyResultSetException when no card has the id.
    @Override
    public Single<CarteEntity> getCarte(int carteId) {
        String _sql = "\n        SELECT * FROM cartes \n        WHERE cartes.idCarte = ?\n        ";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, carteId);

        return RxRoom.createSingle(new Callable<CarteEntity>() {
            @Override
            public CarteEntity call() throws Exception {
                // Passes false because no nested relation query runs between reads of this cursor.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
                    final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
                    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
                    final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
                    final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
                    final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
                    final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
                    final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
                    final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
                    final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
                    final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
                    final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
                    final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
                    final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
                    final int _cursorIndexOfIdGroupe = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroupe");
                    final CarteEntity _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpIdCarte;
                        _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
                        final int _tmpIdSerie;
                        _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
                        final int _tmpTypeId;
                        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                        final String _tmpNomCarteFR;
                        if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
                            _tmpNomCarteFR = null;
                        } else {
                            _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
                        }
                        final String _tmpNomCarteFRWithoutAccents;
                        if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
                            _tmpNomCarteFRWithoutAccents = null;
                        } else {
                            _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
                        }
                        final String _tmpNomCarteUS;
                        if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
                            _tmpNomCarteUS = null;
                        } else {
                            _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
                        }
                        final String _tmpNumero;
                        if (_cursor.isNull(_cursorIndexOfNumero)) {
                            _tmpNumero = null;
                        } else {
                            _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
                        }
                        final int _tmpRarete;
                        _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
                        final boolean _tmpNormale;
                        _tmpNormale = _cursor.getInt(_cursorIndexOfNormale) != 0;
                        final boolean _tmpReverse;
                        _tmpReverse = _cursor.getInt(_cursorIndexOfReverse) != 0;
                        final boolean _tmpSpeciale;
                        _tmpSpeciale = _cursor.getInt(_cursorIndexOfSpeciale) != 0;
                        final boolean _tmpGradee;
                        _tmpGradee = _cursor.getInt(_cursorIndexOfGradee) != 0;
                        final boolean _tmpWished;
                        _tmpWished = _cursor.getInt(_cursorIndexOfWished) != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpIdIllustrateur;
                        _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
                        final int _tmpOrdreAffichage;
                        _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
                        final Integer _tmpIdGroupe;
                        if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
                            _tmpIdGroupe = null;
                        } else {
                            _tmpIdGroupe = _cursor.getInt(_cursorIndexOfIdGroupe);
                        }
                        // Positional constructor arguments, in the same order as the table's
                        // columns in the insert statement.
                        _result = new CarteEntity(_tmpIdCarte, _tmpIdSerie, _tmpTypeId, _tmpNomCarteFR, _tmpNomCarteFRWithoutAccents, _tmpNomCarteUS, _tmpNumero, _tmpRarete, _tmpNormale, _tmpReverse, _tmpSpeciale, _tmpGradee, _tmpWished, _tmpSort, _tmpIdIllustrateur, _tmpOrdreAffichage, _tmpIdGroupe);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Streams the fully detailed form of one card and re-runs whenever a watched table changes.
    // Each emission carries the card's additions, graded additions, series, versions, group links,
    // illustrator and wishes.
    @Override
    public Observable<CarteDetailedEntity> getCarteDetailed(int carteId) {
        // The INNER JOIN with series drops the card entirely when its idSerie has no series row,
        // so such a card produces no emission. The joined series columns are not read from this
        // cursor; the series object comes from fillSeries instead.
        String _sql = "\n        SELECT * FROM cartes \n        INNER JOIN series ON series.idSerie = cartes.idSerie\n        WHERE cartes.idCarte = ?\n        ";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, carteId);

        // The thirteen table names are the tables this callable reads, directly or through the
        // fill methods. A change in any of them re-runs the whole query. A new relation that reads
        // another table also needs that table's name here, or changes to it will not refresh
        // subscribers.
        return RxRoom.createObservable(__db, false, new String[]{"versions", "ajouts", "series", "cartes", "societe", "notation", "versions_of_card", "ajouts_grades", "groupes_carte", "illustrateurs", "cards_in_wishlist", "wishlist", "wished_card"}, new Callable<CarteDetailedEntity>() {
            @Override
            public CarteDetailedEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    // Only thirteen card columns are located. normale, reverse, speciale and
                    // gradee are not part of CarteExtended, so this reader does not read them.
                    final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
                    final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
                    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
                    final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
                    final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
                    final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
                    final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
                    final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
                    final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
                    final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
                    final int _cursorIndexOfIdGroupe = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroupe");
                    // One map per relation, all keyed by a long id taken from the card row: the
                    // card id for the list relations, idSerie for the series, idGroupe for the
                    // group links and idIllustrateur for the illustrator.
                    final LongSparseArray<ArrayList<AjoutEntityWithVersion>> _collectionAjouts = new LongSparseArray<>();
                    final LongSparseArray<ArrayList<AjoutGradeWithVersionData>> _collectionAjoutsGrades = new LongSparseArray<>();
                    final LongSparseArray<SerieEntity> _collectionSeries = new LongSparseArray<>();
                    final LongSparseArray<ArrayList<VersionOfCardWithDetails>> _collectionVersionsOfCard = new LongSparseArray<>();
                    final LongSparseArray<ArrayList<GroupeCarteEntity>> _collectionGroupesCarte = new LongSparseArray<>();
                    final LongSparseArray<IllustrateurEntity> _collectionIllustrateurs = new LongSparseArray<>();
                    final LongSparseArray<ArrayList<WishedCardWithVersionAndWishlist>> _collectionWishesList = new LongSparseArray<>();
                    // The first pass over the rows registers every key that each relation needs.
                    // Lists start empty, and single-value relations start as null placeholders
                    // that the loaders replace.
                    while (_cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
                        if (!_collectionAjouts.containsKey(_tmpKey)) {
                            _collectionAjouts.put(_tmpKey, new ArrayList<AjoutEntityWithVersion>());
                        }
                        final long _tmpKey_1;
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdCarte);
                        if (!_collectionAjoutsGrades.containsKey(_tmpKey_1)) {
                            _collectionAjoutsGrades.put(_tmpKey_1, new ArrayList<AjoutGradeWithVersionData>());
                        }
                        final long _tmpKey_2;
                        _tmpKey_2 = _cursor.getLong(_cursorIndexOfIdSerie);
                        if (!_collectionSeries.containsKey(_tmpKey_2)) {
                            // A null value still creates the key, and the key is what tells
                            // loadSeries which ids to fetch. A series id with no row in the table
                            // stays null.
                            _collectionSeries.put(_tmpKey_2, null);
                        }
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdCarte);
                        if (!_collectionVersionsOfCard.containsKey(_tmpKey_3)) {
                            _collectionVersionsOfCard.put(_tmpKey_3, new ArrayList<VersionOfCardWithDetails>());
                        }
                        final Long _tmpKey_4;
                        // Cards with no group add no key. If no card in the result has an
                        // idGroupe, this map stays empty and loadGroupesCarte returns without
                        // querying.
                        if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
                            _tmpKey_4 = null;
                        } else {
                            _tmpKey_4 = _cursor.getLong(_cursorIndexOfIdGroupe);
                        }
                        if (_tmpKey_4 != null) {
                            if (!_collectionGroupesCarte.containsKey(_tmpKey_4)) {
                                _collectionGroupesCarte.put(_tmpKey_4, new ArrayList<GroupeCarteEntity>());
                            }
                        }
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfIdIllustrateur);
                        if (!_collectionIllustrateurs.containsKey(_tmpKey_5)) {
                            _collectionIllustrateurs.put(_tmpKey_5, null);
                        }
                        final long _tmpKey_6;
                        _tmpKey_6 = _cursor.getLong(_cursorIndexOfIdCarte);
                        if (!_collectionWishesList.containsKey(_tmpKey_6)) {
                            _collectionWishesList.put(_tmpKey_6, new ArrayList<WishedCardWithVersionAndWishlist>());
                        }
                    }
                    // Rewinds so the card can be read again after the relation maps are filled.
                    _cursor.moveToPosition(-1);
                    // Seven relation loads, each issuing its own IN (...) query and some running
                    // nested loads. Their order does not matter because each works only on its own
                    // map.
                    fillAjouts(CartesDao_Impl.this, _collectionAjouts);
                    fillAjoutsGrades(CartesDao_Impl.this, _collectionAjoutsGrades);
                    fillSeries(CartesDao_Impl.this, _collectionSeries);
                    fillVersionsOfCardWithDetails(CartesDao_Impl.this, _collectionVersionsOfCard);
                    fillGroupesCarte(CartesDao_Impl.this, _collectionGroupesCarte);
                    fillIllustrateurs(CartesDao_Impl.this, _collectionIllustrateurs);
                    fillWishedCards(CartesDao_Impl.this, _collectionWishesList);
                    final CarteDetailedEntity _result;
                    // Only the first row is turned into a result, even though the key pass above
                    // walked every row.
                    if (_cursor.moveToFirst()) {
                        final CarteExtended _tmpCard;
                        final int _tmpIdCarte;
                        _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
                        final int _tmpIdSerie;
                        _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
                        final int _tmpTypeId;
                        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                        final String _tmpNomCarteFR;
                        if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
                            _tmpNomCarteFR = null;
                        } else {
                            _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
                        }
                        final String _tmpNomCarteFRWithoutAccents;
                        if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
                            _tmpNomCarteFRWithoutAccents = null;
                        } else {
                            _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
                        }
                        final String _tmpNomCarteUS;
                        if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
                            _tmpNomCarteUS = null;
                        } else {
                            _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
                        }
                        final String _tmpNumero;
                        if (_cursor.isNull(_cursorIndexOfNumero)) {
                            _tmpNumero = null;
                        } else {
                            _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
                        }
                        final int _tmpRarete;
                        _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
                        final boolean _tmpWished;
                        _tmpWished = _cursor.getInt(_cursorIndexOfWished) != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpIdIllustrateur;
                        _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
                        final int _tmpOrdreAffichage;
                        _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
                        final Integer _tmpIdGroupe;
                        if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
                            _tmpIdGroupe = null;
                        } else {
                            _tmpIdGroupe = _cursor.getInt(_cursorIndexOfIdGroupe);
                        }
                        _tmpCard = new CarteExtended(_tmpIdCarte, _tmpIdSerie, _tmpTypeId, _tmpNomCarteFR, _tmpNomCarteFRWithoutAccents, _tmpNomCarteUS, _tmpNumero, _tmpRarete, _tmpWished, _tmpSort, _tmpIdIllustrateur, _tmpOrdreAffichage, _tmpIdGroupe);
                        final ArrayList<AjoutEntityWithVersion> _tmpCurrentAjouts;
                        _tmpCurrentAjouts = _collectionAjouts.get(_cursor.getLong(_cursorIndexOfIdCarte));
                        final ArrayList<AjoutGradeWithVersionData> _tmpCurrentAjoutsGrades;
                        _tmpCurrentAjoutsGrades = _collectionAjoutsGrades.get(_cursor.getLong(_cursorIndexOfIdCarte));
                        final SerieEntity _tmpSerie;
                        _tmpSerie = _collectionSeries.get(_cursor.getLong(_cursorIndexOfIdSerie));
                        final ArrayList<VersionOfCardWithDetails> _tmpCurrentVersionsOfCard;
                        _tmpCurrentVersionsOfCard = _collectionVersionsOfCard.get(_cursor.getLong(_cursorIndexOfIdCarte));
                        final ArrayList<GroupeCarteEntity> _tmpCurrentGroupes;
                        // The group key is read again from the row instead of being kept from the
                        // first pass. A null idGroupe yields a new empty list; a non-null one gets
                        // the list filled by fillGroupesCarte.
                        final Long _tmpKey_7;
                        if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
                            _tmpKey_7 = null;
                        } else {
                            _tmpKey_7 = _cursor.getLong(_cursorIndexOfIdGroupe);
                        }
                        if (_tmpKey_7 != null) {
                            _tmpCurrentGroupes = _collectionGroupesCarte.get(_tmpKey_7);
                        } else {
                            _tmpCurrentGroupes = new ArrayList<GroupeCarteEntity>();
                        }
                        final IllustrateurEntity _tmpIllustrateur;
                        // Null when no illustrateurs row has this card's idIllustrateur, because
                        // loadIllustrateurs leaves unmatched placeholders as they are.
                        _tmpIllustrateur = _collectionIllustrateurs.get(_cursor.getLong(_cursorIndexOfIdIllustrateur));
                        final ArrayList<WishedCardWithVersionAndWishlist> _tmpCurrentWishesList;
                        _tmpCurrentWishesList = _collectionWishesList.get(_cursor.getLong(_cursorIndexOfIdCarte));
                        _result = new CarteDetailedEntity(_tmpCard, _tmpCurrentAjouts, _tmpCurrentAjoutsGrades, _tmpSerie, _tmpCurrentVersionsOfCard, _tmpCurrentGroupes, _tmpIllustrateur, _tmpCurrentWishesList);
                    } else {
                        // Unlike the Single lookups, no exception is thrown here. The callable
                        // returns null when the card does not exist or has no matching series.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Streams detailed cards whose illustrator name matches a LIKE pattern. Results are ordered by
    // series sortInBloc, then higher series id first when sortInBloc is equal, then
    // ordreAffichage.
    @Override
    public Observable<List<CarteDetailedEntity>> searchCartesByIllustrateur(String carteCriteria) {
        // The pattern is used exactly as given, so the caller has to add any % wildcards. SQLite's
        // LIKE ignores case only for ASCII letters. A card whose idIllustrateur has no
        // illustrateurs row is excluded by the INNER JOIN.
        String _sql = "\n        SELECT * FROM cartes \n        INNER JOIN series ON series.idSerie = cartes.idSerie\n        INNER JOIN illustrateurs ON illustrateurs.idIllustrateur = cartes.idIllustrateur\n        WHERE illustrateurs.nomIllustrateur LIKE ? \n        ORDER BY series.sortInBloc ASC, series.idSerie DESC, cartes.ordreAffichage ASC\n        ";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null criterion binds SQL NULL. LIKE NULL is never true, so the stream then emits empty
        // lists.
        if (carteCriteria == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, carteCriteria);
        }

        return RxRoom.createObservable(__db, false, new String[]{"versions", "ajouts", "series", "cartes", "societe", "notation", "versions_of_card", "ajouts_grades", "groupes_carte", "illustrateurs", "cards_in_wishlist", "wishlist", "wished_card"}, new Callable<List<CarteDetailedEntity>>() {
            @Override
            public List<CarteDetailedEntity> call() throws Exception {
                // Row mapping and relation loading are shared with the other detailed list queries
                // through readCarteDetailedList.
                return readCarteDetailedList(_statement);
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Streams the detailed cards attached to one list, in the order stored in
    // cards_in_lists.orderInList.
    @Override
    public Observable<List<CarteDetailedEntity>> getCartesInListe(long idListe) {
        // A card attached to the list twice appears twice in the result. Both entries receive the
        // same relation list objects, because the relation maps are keyed by card id.
        String _sql = "\n        SELECT * FROM cartes\n        INNER JOIN series ON series.idSerie = cartes.idSerie\n        INNER JOIN cards_in_lists ON cards_in_lists.idCard = cartes.idCarte\n        WHERE cards_in_lists.idListe = ?\n        ORDER BY cards_in_lists.orderInList ASC\n    ";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idListe);

        // Adds cards_in_lists to the usual thirteen watched tables, so reordering or editing the
        // list refreshes subscribers.
        return RxRoom.createObservable(__db, false, new String[]{"versions", "ajouts", "series", "cartes", "cards_in_lists", "societe", "notation", "versions_of_card", "ajouts_grades", "groupes_carte", "illustrateurs", "cards_in_wishlist", "wishlist", "wished_card"}, new Callable<List<CarteDetailedEntity>>() {
            @Override
            public List<CarteDetailedEntity> call() throws Exception {
                return readCarteDetailedList(_statement);
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Streams detailed cards whose accent-free French name, English name or numero matches one
    // LIKE pattern, in the same series-then-display ordering as the illustrator search.
    @Override
    public Observable<List<CarteDetailedEntity>> searchCartes(String carteCriteria) {
        String _sql = "\n        SELECT * FROM cartes \n        INNER JOIN series ON series.idSerie = cartes.idSerie\n        WHERE cartes.nomCarteFRWithoutAccents LIKE ? \n        OR cartes.nomCarteUS LIKE ?\n        OR cartes.numero LIKE ?\n        ORDER BY series.sortInBloc ASC, series.idSerie DESC, cartes.ordreAffichage ASC\n        ";

        // Three placeholders, all bound to the same criterion. With the criterion "%pika%", a card
        // matches if any of the three columns contains that text; a null criterion makes all three
        // tests fail.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (carteCriteria == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, carteCriteria);
        }
        _argIndex = 2;
        if (carteCriteria == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, carteCriteria);
        }
        _argIndex = 3;
        if (carteCriteria == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, carteCriteria);
        }

        return RxRoom.createObservable(__db, false, new String[]{"versions", "ajouts", "series", "cartes", "societe", "notation", "versions_of_card", "ajouts_grades", "groupes_carte", "illustrateurs", "cards_in_wishlist", "wishlist", "wished_card"}, new Callable<List<CarteDetailedEntity>>() {
            @Override
            public List<CarteDetailedEntity> call() throws Exception {
                return readCarteDetailedList(_statement);
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Streams every detailed card of one series, sorted by ordreAffichage, re-querying when any of
    // the thirteen watched tables changes.
    @Override
    public Observable<List<CarteDetailedEntity>> getCartesDetailedBySerie(int serieId) {
        String _sql = "\n        SELECT * FROM cartes \n        INNER JOIN series ON series.idSerie = cartes.idSerie\n        WHERE cartes.idSerie = ?\n        ORDER BY ordreAffichage\n        ";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, serieId);

        return RxRoom.createObservable(__db, false, new String[]{"versions", "ajouts", "series", "cartes", "societe", "notation", "versions_of_card", "ajouts_grades", "groupes_carte", "illustrateurs", "cards_in_wishlist", "wishlist", "wished_card"}, new Callable<List<CarteDetailedEntity>>() {
            @Override
            public List<CarteDetailedEntity> call() throws Exception {
                return readCarteDetailedList(_statement);
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Runs a query returning full card rows with their series and loads every relation
     * (additions, graded additions, versions, groups, illustrator, wishes) for each row.
     */
    private List<CarteDetailedEntity> readCarteDetailedList(RoomSQLiteQuery _statement) {
        // Runs on the caller's thread and does not release _statement; the finalize of each
        // calling callable does that.
        final Cursor _cursor = DBUtil.query(getDatabase(this), _statement, true, null);
        try {
            final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
            final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
            final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
            final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
            final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
            final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
            final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
            final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
            final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
            final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
            final int _cursorIndexOfIdGroupe = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroupe");
            // Seven relation maps shared by every row of the cursor. Cards that share a key
            // therefore receive the same relation object.
            final LongSparseArray<ArrayList<AjoutEntityWithVersion>> _collectionAjouts = new LongSparseArray<>();
            final LongSparseArray<ArrayList<AjoutGradeWithVersionData>> _collectionAjoutsGrades = new LongSparseArray<>();
            final LongSparseArray<SerieEntity> _collectionSeries = new LongSparseArray<>();
            final LongSparseArray<ArrayList<VersionOfCardWithDetails>> _collectionVersionsOfCard = new LongSparseArray<>();
            final LongSparseArray<ArrayList<GroupeCarteEntity>> _collectionGroupesCarte = new LongSparseArray<>();
            final LongSparseArray<IllustrateurEntity> _collectionIllustrateurs = new LongSparseArray<>();
            final LongSparseArray<ArrayList<WishedCardWithVersionAndWishlist>> _collectionWishesList = new LongSparseArray<>();
            // Key pass: for N rows each map gets at most N keys, and fewer when cards share a
            // series, illustrator or group. For example, ten cards of one series put a single key
            // in _collectionSeries, so fillSeries queries one id.
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
                if (!_collectionAjouts.containsKey(_tmpKey)) {
                    _collectionAjouts.put(_tmpKey, new ArrayList<AjoutEntityWithVersion>());
                }
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdCarte);
                if (!_collectionAjoutsGrades.containsKey(_tmpKey_1)) {
                    _collectionAjoutsGrades.put(_tmpKey_1, new ArrayList<AjoutGradeWithVersionData>());
                }
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfIdSerie);
                if (!_collectionSeries.containsKey(_tmpKey_2)) {
                    _collectionSeries.put(_tmpKey_2, null);
                }
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdCarte);
                if (!_collectionVersionsOfCard.containsKey(_tmpKey_3)) {
                    _collectionVersionsOfCard.put(_tmpKey_3, new ArrayList<VersionOfCardWithDetails>());
                }
                final Long _tmpKey_4;
                if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
                    _tmpKey_4 = null;
                } else {
                    _tmpKey_4 = _cursor.getLong(_cursorIndexOfIdGroupe);
                }
                // Only cards with a group contribute a key, so links are fetched only for group
                // ids that occur in the result.
                if (_tmpKey_4 != null) {
                    if (!_collectionGroupesCarte.containsKey(_tmpKey_4)) {
                        _collectionGroupesCarte.put(_tmpKey_4, new ArrayList<GroupeCarteEntity>());
                    }
                }
                final long _tmpKey_5;
                _tmpKey_5 = _cursor.getLong(_cursorIndexOfIdIllustrateur);
                if (!_collectionIllustrateurs.containsKey(_tmpKey_5)) {
                    _collectionIllustrateurs.put(_tmpKey_5, null);
                }
                final long _tmpKey_6;
                _tmpKey_6 = _cursor.getLong(_cursorIndexOfIdCarte);
                if (!_collectionWishesList.containsKey(_tmpKey_6)) {
                    _collectionWishesList.put(_tmpKey_6, new ArrayList<WishedCardWithVersionAndWishlist>());
                }
            }
            // Rewinds for the build pass below. Without it the second while loop would start past
            // the last row and return an empty list.
            _cursor.moveToPosition(-1);
            fillAjouts(this, _collectionAjouts);
            fillAjoutsGrades(this, _collectionAjoutsGrades);
            fillSeries(this, _collectionSeries);
            fillVersionsOfCardWithDetails(this, _collectionVersionsOfCard);
            fillGroupesCarte(this, _collectionGroupesCarte);
            fillIllustrateurs(this, _collectionIllustrateurs);
            fillWishedCards(this, _collectionWishesList);
            // The capacity matches the row count, with one item per row. Rows are not merged, so
            // repeated card ids produce repeated items.
            final List<CarteDetailedEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CarteDetailedEntity _item;
                final CarteExtended _tmpCard;
                final int _tmpIdCarte;
                _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
                final int _tmpIdSerie;
                _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
                final int _tmpTypeId;
                _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                final String _tmpNomCarteFR;
                if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
                    _tmpNomCarteFR = null;
                } else {
                    _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
                }
                final String _tmpNomCarteFRWithoutAccents;
                if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
                    _tmpNomCarteFRWithoutAccents = null;
                } else {
                    _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
                }
                final String _tmpNomCarteUS;
                if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
                    _tmpNomCarteUS = null;
                } else {
                    _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
                }
                final String _tmpNumero;
                if (_cursor.isNull(_cursorIndexOfNumero)) {
                    _tmpNumero = null;
                } else {
                    _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
                }
                final int _tmpRarete;
                _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
                final boolean _tmpWished;
                _tmpWished = _cursor.getInt(_cursorIndexOfWished) != 0;
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                final int _tmpIdIllustrateur;
                _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
                final int _tmpOrdreAffichage;
                _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
                final Integer _tmpIdGroupe;
                if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
                    _tmpIdGroupe = null;
                } else {
                    _tmpIdGroupe = _cursor.getInt(_cursorIndexOfIdGroupe);
                }
                _tmpCard = new CarteExtended(_tmpIdCarte, _tmpIdSerie, _tmpTypeId, _tmpNomCarteFR, _tmpNomCarteFRWithoutAccents, _tmpNomCarteUS, _tmpNumero, _tmpRarete, _tmpWished, _tmpSort, _tmpIdIllustrateur, _tmpOrdreAffichage, _tmpIdGroupe);
                final ArrayList<AjoutEntityWithVersion> _tmpCurrentAjouts;
                _tmpCurrentAjouts = _collectionAjouts.get(_cursor.getLong(_cursorIndexOfIdCarte));
                final ArrayList<AjoutGradeWithVersionData> _tmpCurrentAjoutsGrades;
                _tmpCurrentAjoutsGrades = _collectionAjoutsGrades.get(_cursor.getLong(_cursorIndexOfIdCarte));
                final SerieEntity _tmpSerie;
                _tmpSerie = _collectionSeries.get(_cursor.getLong(_cursorIndexOfIdSerie));
                final ArrayList<VersionOfCardWithDetails> _tmpCurrentVersionsOfCard;
                _tmpCurrentVersionsOfCard = _collectionVersionsOfCard.get(_cursor.getLong(_cursorIndexOfIdCarte));
                final ArrayList<GroupeCarteEntity> _tmpCurrentGroupes;
                final Long _tmpKey_7;
                if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
                    _tmpKey_7 = null;
                } else {
                    _tmpKey_7 = _cursor.getLong(_cursorIndexOfIdGroupe);
                }
                // Cards sharing an idGroupe receive the very same ArrayList instance, so changing
                // one card's group list changes it for the others. Cards without a group each get
                // their own new empty list.
                if (_tmpKey_7 != null) {
                    _tmpCurrentGroupes = _collectionGroupesCarte.get(_tmpKey_7);
                } else {
                    _tmpCurrentGroupes = new ArrayList<GroupeCarteEntity>();
                }
                final IllustrateurEntity _tmpIllustrateur;
                _tmpIllustrateur = _collectionIllustrateurs.get(_cursor.getLong(_cursorIndexOfIdIllustrateur));
                final ArrayList<WishedCardWithVersionAndWishlist> _tmpCurrentWishesList;
                _tmpCurrentWishesList = _collectionWishesList.get(_cursor.getLong(_cursorIndexOfIdCarte));
                // Each item combines the card with relation objects looked up by the keys the
                // first pass registered. Every list lookup finds an entry; only the series or
                // illustrator can be null, when its placeholder was never filled.
                _item = new CarteDetailedEntity(_tmpCard, _tmpCurrentAjouts, _tmpCurrentAjoutsGrades, _tmpSerie, _tmpCurrentVersionsOfCard, _tmpCurrentGroupes, _tmpIllustrateur, _tmpCurrentWishesList);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // Streams the detailed cards of one series in their social form. Additions and graded
    // additions come from the _social tables, and no wishes are loaded.
    @Override
    public Observable<List<CarteDetailedSocialEntity>> getCartesDetailedSocialBySerie(int serieId) {
        String _sql = "\n        SELECT * FROM cartes \n        INNER JOIN series ON series.idSerie = cartes.idSerie\n        WHERE cartes.idSerie = ?\n        ORDER BY ordreAffichage\n        ";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, serieId);

        // Ten watched tables: the _social addition tables replace ajouts and ajouts_grades, and
        // the wishlist tables are absent because this reader never loads wishes.
        return RxRoom.createObservable(__db, false, new String[]{"versions", "ajouts_social", "series", "cartes", "societe", "notation", "versions_of_card", "ajouts_grades_social", "groupes_carte", "illustrateurs"}, new Callable<List<CarteDetailedSocialEntity>>() {
            @Override
            public List<CarteDetailedSocialEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
                    final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
                    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
                    final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
                    final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
                    final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
                    final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
                    final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
                    final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
                    final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
                    final int _cursorIndexOfIdGroupe = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroupe");
                    // Six maps instead of seven, with the same keys as the non-social reader minus
                    // the wishes.
                    final LongSparseArray<ArrayList<AjoutSocialEntityWithVersion>> _collectionAjouts = new LongSparseArray<>();
                    final LongSparseArray<ArrayList<AjoutGradeSocialWithVersionData>> _collectionAjoutsGrades = new LongSparseArray<>();
                    final LongSparseArray<SerieEntity> _collectionSeries = new LongSparseArray<>();
                    final LongSparseArray<ArrayList<VersionOfCardWithDetails>> _collectionVersionsOfCard = new LongSparseArray<>();
                    final LongSparseArray<ArrayList<GroupeCarteEntity>> _collectionGroupesCarte = new LongSparseArray<>();
                    final LongSparseArray<IllustrateurEntity> _collectionIllustrateurs = new LongSparseArray<>();
                    while (_cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
                        if (!_collectionAjouts.containsKey(_tmpKey)) {
                            _collectionAjouts.put(_tmpKey, new ArrayList<AjoutSocialEntityWithVersion>());
                        }
                        final long _tmpKey_1;
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdCarte);
                        if (!_collectionAjoutsGrades.containsKey(_tmpKey_1)) {
                            _collectionAjoutsGrades.put(_tmpKey_1, new ArrayList<AjoutGradeSocialWithVersionData>());
                        }
                        final long _tmpKey_2;
                        _tmpKey_2 = _cursor.getLong(_cursorIndexOfIdSerie);
                        if (!_collectionSeries.containsKey(_tmpKey_2)) {
                            _collectionSeries.put(_tmpKey_2, null);
                        }
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdCarte);
                        if (!_collectionVersionsOfCard.containsKey(_tmpKey_3)) {
                            _collectionVersionsOfCard.put(_tmpKey_3, new ArrayList<VersionOfCardWithDetails>());
                        }
                        final Long _tmpKey_4;
                        if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
                            _tmpKey_4 = null;
                        } else {
                            _tmpKey_4 = _cursor.getLong(_cursorIndexOfIdGroupe);
                        }
                        if (_tmpKey_4 != null) {
                            if (!_collectionGroupesCarte.containsKey(_tmpKey_4)) {
                                _collectionGroupesCarte.put(_tmpKey_4, new ArrayList<GroupeCarteEntity>());
                            }
                        }
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfIdIllustrateur);
                        if (!_collectionIllustrateurs.containsKey(_tmpKey_5)) {
                            _collectionIllustrateurs.put(_tmpKey_5, null);
                        }
                    }
                    _cursor.moveToPosition(-1);
                    // The two social loaders read ajouts_social and ajouts_grades_social. The
                    // remaining fills are the same ones used by readCarteDetailedList.
                    fillAjoutsSocial(CartesDao_Impl.this, _collectionAjouts);
                    fillAjoutsGradesSocial(CartesDao_Impl.this, _collectionAjoutsGrades);
                    fillSeries(CartesDao_Impl.this, _collectionSeries);
                    fillVersionsOfCardWithDetails(CartesDao_Impl.this, _collectionVersionsOfCard);
                    fillGroupesCarte(CartesDao_Impl.this, _collectionGroupesCarte);
                    fillIllustrateurs(CartesDao_Impl.this, _collectionIllustrateurs);
                    // One item per row in query order, built the same way as in
                    // readCarteDetailedList but without wishes.
                    final List<CarteDetailedSocialEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CarteDetailedSocialEntity _item;
                        final CarteExtended _tmpCard;
                        final int _tmpIdCarte;
                        _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
                        final int _tmpIdSerie;
                        _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
                        final int _tmpTypeId;
                        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                        final String _tmpNomCarteFR;
                        if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
                            _tmpNomCarteFR = null;
                        } else {
                            _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
                        }
                        final String _tmpNomCarteFRWithoutAccents;
                        if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
                            _tmpNomCarteFRWithoutAccents = null;
                        } else {
                            _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
                        }
                        final String _tmpNomCarteUS;
                        if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
                            _tmpNomCarteUS = null;
                        } else {
                            _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
                        }
                        final String _tmpNumero;
                        if (_cursor.isNull(_cursorIndexOfNumero)) {
                            _tmpNumero = null;
                        } else {
                            _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
                        }
                        final int _tmpRarete;
                        _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
                        final boolean _tmpWished;
                        _tmpWished = _cursor.getInt(_cursorIndexOfWished) != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpIdIllustrateur;
                        _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
                        final int _tmpOrdreAffichage;
                        _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
                        final Integer _tmpIdGroupe;
                        if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
                            _tmpIdGroupe = null;
                        } else {
                            _tmpIdGroupe = _cursor.getInt(_cursorIndexOfIdGroupe);
                        }
                        _tmpCard = new CarteExtended(_tmpIdCarte, _tmpIdSerie, _tmpTypeId, _tmpNomCarteFR, _tmpNomCarteFRWithoutAccents, _tmpNomCarteUS, _tmpNumero, _tmpRarete, _tmpWished, _tmpSort, _tmpIdIllustrateur, _tmpOrdreAffichage, _tmpIdGroupe);
                        final ArrayList<AjoutSocialEntityWithVersion> _tmpCurrentAjouts;
                        _tmpCurrentAjouts = _collectionAjouts.get(_cursor.getLong(_cursorIndexOfIdCarte));
                        final ArrayList<AjoutGradeSocialWithVersionData> _tmpCurrentAjoutsGrades;
                        _tmpCurrentAjoutsGrades = _collectionAjoutsGrades.get(_cursor.getLong(_cursorIndexOfIdCarte));
                        final SerieEntity _tmpSerie;
                        _tmpSerie = _collectionSeries.get(_cursor.getLong(_cursorIndexOfIdSerie));
                        final ArrayList<VersionOfCardWithDetails> _tmpCurrentVersionsOfCard;
                        _tmpCurrentVersionsOfCard = _collectionVersionsOfCard.get(_cursor.getLong(_cursorIndexOfIdCarte));
                        final ArrayList<GroupeCarteEntity> _tmpCurrentGroupes;
                        final Long _tmpKey_6;
                        if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
                            _tmpKey_6 = null;
                        } else {
                            _tmpKey_6 = _cursor.getLong(_cursorIndexOfIdGroupe);
                        }
                        if (_tmpKey_6 != null) {
                            _tmpCurrentGroupes = _collectionGroupesCarte.get(_tmpKey_6);
                        } else {
                            _tmpCurrentGroupes = new ArrayList<GroupeCarteEntity>();
                        }
                        final IllustrateurEntity _tmpIllustrateur;
                        _tmpIllustrateur = _collectionIllustrateurs.get(_cursor.getLong(_cursorIndexOfIdIllustrateur));
                        _item = new CarteDetailedSocialEntity(_tmpCard, _tmpCurrentAjouts, _tmpCurrentAjoutsGrades, _tmpSerie, _tmpCurrentVersionsOfCard, _tmpCurrentGroupes, _tmpIllustrateur);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Same pooled-query release as the other callables. Until the callable is collected,
            // the Observable re-runs it with the same bound serie id.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Single-card form of the social query. Like the other Single lookups, it fails with
    // EmptyResultSetException instead of emitting null.
    @Override
    public Single<CarteDetailedSocialEntity> getCarteDetailedSocial(int carteId) {
        String _sql = "\n        SELECT * FROM cartes \n        INNER JOIN series ON series.idSerie = cartes.idSerie\n        WHERE cartes.idCarte = ?\n        ";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, carteId);

        return RxRoom.createSingle(new Callable<CarteDetailedSocialEntity>() {
            @Override
            public CarteDetailedSocialEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
                    final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
                    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
                    final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
                    final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
                    final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
                    final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
                    final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
                    final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
                    final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
                    final int _cursorIndexOfIdGroupe = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroupe");
                    final LongSparseArray<ArrayList<AjoutSocialEntityWithVersion>> _collectionAjouts = new LongSparseArray<>();
                    final LongSparseArray<ArrayList<AjoutGradeSocialWithVersionData>> _collectionAjoutsGrades = new LongSparseArray<>();
                    final LongSparseArray<SerieEntity> _collectionSeries = new LongSparseArray<>();
                    final LongSparseArray<ArrayList<VersionOfCardWithDetails>> _collectionVersionsOfCard = new LongSparseArray<>();
                    final LongSparseArray<ArrayList<GroupeCarteEntity>> _collectionGroupesCarte = new LongSparseArray<>();
                    final LongSparseArray<IllustrateurEntity> _collectionIllustrateurs = new LongSparseArray<>();
                    // Key pass with the same keys as the non-social reader. The social addition
                    // tables are also keyed by cardId, so card ids serve both addition maps.
                    while (_cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
                        if (!_collectionAjouts.containsKey(_tmpKey)) {
                            _collectionAjouts.put(_tmpKey, new ArrayList<AjoutSocialEntityWithVersion>());
                        }
                        final long _tmpKey_1;
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdCarte);
                        if (!_collectionAjoutsGrades.containsKey(_tmpKey_1)) {
                            _collectionAjoutsGrades.put(_tmpKey_1, new ArrayList<AjoutGradeSocialWithVersionData>());
                        }
                        final long _tmpKey_2;
                        _tmpKey_2 = _cursor.getLong(_cursorIndexOfIdSerie);
                        if (!_collectionSeries.containsKey(_tmpKey_2)) {
                            _collectionSeries.put(_tmpKey_2, null);
                        }
                        final long _tmpKey_3;
                        _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdCarte);
                        if (!_collectionVersionsOfCard.containsKey(_tmpKey_3)) {
                            _collectionVersionsOfCard.put(_tmpKey_3, new ArrayList<VersionOfCardWithDetails>());
                        }
                        final Long _tmpKey_4;
                        if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
                            _tmpKey_4 = null;
                        } else {
                            _tmpKey_4 = _cursor.getLong(_cursorIndexOfIdGroupe);
                        }
                        if (_tmpKey_4 != null) {
                            if (!_collectionGroupesCarte.containsKey(_tmpKey_4)) {
                                _collectionGroupesCarte.put(_tmpKey_4, new ArrayList<GroupeCarteEntity>());
                            }
                        }
                        final long _tmpKey_5;
                        _tmpKey_5 = _cursor.getLong(_cursorIndexOfIdIllustrateur);
                        if (!_collectionIllustrateurs.containsKey(_tmpKey_5)) {
                            _collectionIllustrateurs.put(_tmpKey_5, null);
                        }
                    }
                    // Rewinds before the relation fills and the single-row read below.
                    _cursor.moveToPosition(-1);
                    fillAjoutsSocial(CartesDao_Impl.this, _collectionAjouts);
                    fillAjoutsGradesSocial(CartesDao_Impl.this, _collectionAjoutsGrades);
                    fillSeries(CartesDao_Impl.this, _collectionSeries);
                    fillVersionsOfCardWithDetails(CartesDao_Impl.this, _collectionVersionsOfCard);
                    fillGroupesCarte(CartesDao_Impl.this, _collectionGroupesCarte);
                    fillIllustrateurs(CartesDao_Impl.this, _collectionIllustrateurs);
                    final CarteDetailedSocialEntity _result;
                    if (_cursor.moveToFirst()) {
                        final CarteExtended _tmpCard;
                        final int _tmpIdCarte;
                        _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
                        final int _tmpIdSerie;
                        _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
                        final int _tmpTypeId;
                        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                        final String _tmpNomCarteFR;
                        if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
                            _tmpNomCarteFR = null;
                        } else {
                            _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
                        }
                        final String _tmpNomCarteFRWithoutAccents;
                        if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
                            _tmpNomCarteFRWithoutAccents = null;
                        } else {
                            _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
                        }
                        final String _tmpNomCarteUS;
                        if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
                            _tmpNomCarteUS = null;
                        } else {
                            _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
                        }
                        final String _tmpNumero;
                        if (_cursor.isNull(_cursorIndexOfNumero)) {
                            _tmpNumero = null;
                        } else {
                            _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
                        }
                        final int _tmpRarete;
                        _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
                        final boolean _tmpWished;
                        _tmpWished = _cursor.getInt(_cursorIndexOfWished) != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpIdIllustrateur;
                        _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
                        final int _tmpOrdreAffichage;
                        _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
                        final Integer _tmpIdGroupe;
                        if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
                            _tmpIdGroupe = null;
                        } else {
                            _tmpIdGroupe = _cursor.getInt(_cursorIndexOfIdGroupe);
                        }
                        _tmpCard = new CarteExtended(_tmpIdCarte, _tmpIdSerie, _tmpTypeId, _tmpNomCarteFR, _tmpNomCarteFRWithoutAccents, _tmpNomCarteUS, _tmpNumero, _tmpRarete, _tmpWished, _tmpSort, _tmpIdIllustrateur, _tmpOrdreAffichage, _tmpIdGroupe);
                        final ArrayList<AjoutSocialEntityWithVersion> _tmpCurrentAjouts;
                        _tmpCurrentAjouts = _collectionAjouts.get(_cursor.getLong(_cursorIndexOfIdCarte));
                        final ArrayList<AjoutGradeSocialWithVersionData> _tmpCurrentAjoutsGrades;
                        _tmpCurrentAjoutsGrades = _collectionAjoutsGrades.get(_cursor.getLong(_cursorIndexOfIdCarte));
                        final SerieEntity _tmpSerie;
                        _tmpSerie = _collectionSeries.get(_cursor.getLong(_cursorIndexOfIdSerie));
                        final ArrayList<VersionOfCardWithDetails> _tmpCurrentVersionsOfCard;
                        _tmpCurrentVersionsOfCard = _collectionVersionsOfCard.get(_cursor.getLong(_cursorIndexOfIdCarte));
                        final ArrayList<GroupeCarteEntity> _tmpCurrentGroupes;
                        final Long _tmpKey_6;
                        if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
                            _tmpKey_6 = null;
                        } else {
                            _tmpKey_6 = _cursor.getLong(_cursorIndexOfIdGroupe);
                        }
                        if (_tmpKey_6 != null) {
                            _tmpCurrentGroupes = _collectionGroupesCarte.get(_tmpKey_6);
                        } else {
                            _tmpCurrentGroupes = new ArrayList<GroupeCarteEntity>();
                        }
                        final IllustrateurEntity _tmpIllustrateur;
                        _tmpIllustrateur = _collectionIllustrateurs.get(_cursor.getLong(_cursorIndexOfIdIllustrateur));
                        _result = new CarteDetailedSocialEntity(_tmpCard, _tmpCurrentAjouts, _tmpCurrentAjoutsGrades, _tmpSerie, _tmpCurrentVersionsOfCard, _tmpCurrentGroupes, _tmpIllustrateur);
                    } else {
                        _result = null;
                    }
                    // Reached when the id does not exist or its series row is missing, because the
                    // INNER JOIN then returns no row.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Streams lightweight CarteExtended rows for one series without loading any relation.
    @Override
    public Observable<List<CarteExtended>> getCartesExtendedBySerie(int serieId) {
        String _sql = "\n        SELECT * FROM cartes \n        INNER JOIN series ON series.idSerie = cartes.idSerie\n        WHERE cartes.idSerie = ?\n        ORDER BY ordreAffichage\n        ";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, serieId);

        // Only cartes and series are watched, because this reader touches no other table.
        return RxRoom.createObservable(__db, false, new String[]{"cartes", "series"}, new Callable<List<CarteExtended>>() {
            @Override
            public List<CarteExtended> call() throws Exception {
                // Passes false because no nested query runs; the cursor is read once, from top to
                // bottom.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
                    final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
                    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
                    final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
                    final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
                    final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
                    final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
                    final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
                    final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
                    final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
                    final int _cursorIndexOfIdGroupe = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroupe");
                    // The capacity equals the row count, with one card per row in ordreAffichage
                    // order.
                    final List<CarteExtended> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CarteExtended _tmpCard;
                        final int _tmpIdCarte;
                        _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
                        final int _tmpIdSerie;
                        _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
                        final int _tmpTypeId;
                        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                        final String _tmpNomCarteFR;
                        if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
                            _tmpNomCarteFR = null;
                        } else {
                            _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
                        }
                        final String _tmpNomCarteFRWithoutAccents;
                        if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
                            _tmpNomCarteFRWithoutAccents = null;
                        } else {
                            _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
                        }
                        final String _tmpNomCarteUS;
                        if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
                            _tmpNomCarteUS = null;
                        } else {
                            _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
                        }
                        final String _tmpNumero;
                        if (_cursor.isNull(_cursorIndexOfNumero)) {
                            _tmpNumero = null;
                        } else {
                            _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
                        }
                        final int _tmpRarete;
                        _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
                        final boolean _tmpWished;
                        _tmpWished = _cursor.getInt(_cursorIndexOfWished) != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpIdIllustrateur;
                        _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
                        final int _tmpOrdreAffichage;
                        _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
                        final Integer _tmpIdGroupe;
                        if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
                            _tmpIdGroupe = null;
                        } else {
                            _tmpIdGroupe = _cursor.getInt(_cursorIndexOfIdGroupe);
                        }
                        // A CarteExtended with no relations attached, built from the same thirteen
                        // fields that the detailed readers use.
                        _tmpCard = new CarteExtended(_tmpIdCarte, _tmpIdSerie, _tmpTypeId, _tmpNomCarteFR, _tmpNomCarteFRWithoutAccents, _tmpNomCarteUS, _tmpNumero, _tmpRarete, _tmpWished, _tmpSort, _tmpIdIllustrateur, _tmpOrdreAffichage, _tmpIdGroupe);
                        _result.add(_tmpCard);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Streams detailed cards for a list of ids, which can be widened to other cards in their
    // groups. The Flow re-queries whenever a watched table changes.
    @Override
    public Flow<List<CarteDetailedEntity>> getCartesWithGroupes(List<Integer> cartesIdsList, boolean groupingEnabled) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        // First branch: the requested cards themselves, whatever groupingEnabled is.
        _stringBuilder.append("        SELECT cartes.*, series.* FROM cartes ");
        _stringBuilder.append("\n");
        _stringBuilder.append("        INNER JOIN series ON series.idSerie = cartes.idSerie");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE idCarte IN (");
        final int _inputSize = cartesIdsList.size();
        // appendPlaceholders writes one ? per id, separated by commas, so three ids give ?,?,?. An
        // empty list leaves IN () empty, which SQLite accepts and treats as matching nothing.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        // UNION, unlike UNION ALL, drops duplicate rows, so a card produced by both branches
        // appears once.
        _stringBuilder.append("        UNION");
        _stringBuilder.append("\n");
        _stringBuilder.append("        SELECT cartes.*, series.* FROM cartes");
        _stringBuilder.append("\n");
        _stringBuilder.append("        INNER JOIN series ON series.idSerie = cartes.idSerie");
        _stringBuilder.append("\n");
        // Second branch, through groupes_carte: for each link whose idCard is one of the requested
        // ids, it picks every card whose own idGroupe equals that link's idGroupe.
        _stringBuilder.append("        INNER JOIN groupes_carte g ON g.idGroupe = cartes.idGroupe");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE g.idCard IN (");
        final int _inputSize2 = cartesIdsList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize2);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        // Excludes the requested cards from the second branch, so the group expansion only adds
        // cards that are not already selected.
        _stringBuilder.append("        AND cartes.idCarte NOT IN (");
        final int _inputSize3 = cartesIdsList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize3);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        // The last placeholder receives groupingEnabled as 1 or 0. With 1, NOT 1 is false, the
        // second branch returns nothing and only the listed cards come back. With 0, the group
        // members are added.
        _stringBuilder.append("        AND NOT ");
        _stringBuilder.append("?");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");

        final String _sql = _stringBuilder.toString();

        // Three copies of the id list plus the flag. For two ids this is 2 + 1 + 2 + 2 = 7
        // arguments, bound as positions 1-2, 3-4 and 5-6, and finally 7 for the flag.
        final int _argCount = _inputSize + 1 + _inputSize2 + _inputSize3;

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);

        // The three loops follow the placeholder order of the SQL text, and _argIndex keeps
        // counting across them instead of restarting.
        int _argIndex = 1;
        for (final Integer _item : cartesIdsList) {
            // A null id binds SQL NULL, which never matches anything in the first IN list.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item.longValue());
            }
            _argIndex++;
        }
        for (final Integer _item_1 : cartesIdsList) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item_1.longValue());
            }
            _argIndex++;
        }
        for (final Integer _item_2 : cartesIdsList) {
            // In this third copy a null id sits inside NOT IN. That makes the test unknown for
            // every card not otherwise listed, so the second branch then returns no rows.
            if (_item_2 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item_2.longValue());
            }
            _argIndex++;
        }
        // Bound last, at position 3n + 1 for n ids, matching the single ? after AND NOT.
        _statement.bindLong(_argIndex, groupingEnabled ? 1 : 0);

        // CoroutinesRoom.createFlow re-runs the callable each time a listed table changes and
        // emits a new list each time.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"versions", "ajouts", "series", "cartes", "societe", "notation", "versions_of_card", "ajouts_grades", "groupes_carte", "illustrateurs", "cards_in_wishlist", "wishlist", "wished_card"}, new Callable<List<CarteDetailedEntity>>() {
            @Override
            public List<CarteDetailedEntity> call() throws Exception {
                return readCarteDetailedList(_statement);
            }

            // The pooled query and its 3n + 1 bound arguments are kept until this callable is
            // collected, so every re-query reuses the same bindings.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Flow of every card in detailed form. There is no ORDER BY, so rows arrive in whatever order
    // SQLite returns them.
    @Override
    public Flow<List<CarteDetailedEntity>> getAllCartesDetailed() {
        // No join with series. Unlike the other detailed queries, a card whose series row is
        // missing is still returned, with a null series from fillSeries.
        String _sql = "\n        SELECT * FROM cartes\n        ";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        return CoroutinesRoom.createFlow(__db, false, new String[]{"versions", "ajouts", "series", "cartes", "societe", "notation", "versions_of_card", "ajouts_grades", "groupes_carte", "illustrateurs", "cards_in_wishlist", "wishlist", "wished_card"}, new Callable<List<CarteDetailedEntity>>() {
            @Override
            public List<CarteDetailedEntity> call() throws Exception {
                return readCarteDetailedList(_statement);
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Streams the detailed cards of one series limited to the given rarete ids, in ordreAffichage
    // order.
    @Override
    public Observable<List<CarteDetailedEntity>> getCartesBySerieAndRaretes(int serieId, List<Integer> raretes) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("        SELECT * FROM cartes ");
        _stringBuilder.append("\n");
        _stringBuilder.append("        INNER JOIN series ON series.idSerie = cartes.idSerie");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE cartes.idSerie = ");
        _stringBuilder.append("?");
        _stringBuilder.append("\n");
        _stringBuilder.append("        AND rarete IN (");
        final int _inputSize = raretes.size();
        // One placeholder per rarete. An empty list gives IN (), which matches nothing, so the
        // stream emits empty lists.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ORDER BY ordreAffichage");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        // The series id comes first, then the raretes. For raretes [1, 3] the query has three
        // arguments, bound at positions 1, 2 and 3.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, serieId);
        _argIndex = 2;
        for (final Integer _item : raretes) {
            // A null entry binds SQL NULL, which IN never matches.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item.longValue());
            }
            _argIndex++;
        }

        return RxRoom.createObservable(__db, false, new String[]{"versions", "ajouts", "series", "cartes", "societe", "notation", "versions_of_card", "ajouts_grades", "groupes_carte", "illustrateurs", "cards_in_wishlist", "wishlist", "wished_card"}, new Callable<List<CarteDetailedEntity>>() {
            @Override
            public List<CarteDetailedEntity> call() throws Exception {
                return readCarteDetailedList(_statement);
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Streams the detailed cards linked to one group through groupes_carte, ordered by series
    // releasedDate descending and then by ordreAffichage.
    @Override
    public Flow<List<CarteDetailedEntity>> getCartesByGroupe(int groupeId) {
        // The join here goes through the link table's idCard, not through the card's own idGroupe
        // column, which is what getCartesWithGroupes compares against.
        String _sql = "\n        SELECT *\n        FROM cartes\n        INNER JOIN series ON series.idSerie = cartes.idSerie\n        INNER JOIN groupes_carte ON groupes_carte.idCard = cartes.idCarte\n        WHERE groupes_carte.idGroupe = ?\n        ORDER BY series.releasedDate DESC, cartes.ordreAffichage ASC\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, groupeId);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"versions", "ajouts", "series", "cartes", "societe", "notation", "versions_of_card", "ajouts_grades", "groupes_carte", "illustrateurs", "cards_in_wishlist", "wishlist", "wished_card"}, new Callable<List<CarteDetailedEntity>>() {
            @Override
            public List<CarteDetailedEntity> call() throws Exception {
                return readCarteDetailedList(_statement);
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Streams detailed cards whose numero equals criteria and whose series total equals total.
    // Unlike searchCartes, there is no LIKE matching.
    @Override
    public Observable<List<CarteDetailedEntity>> getCartesByNumeroAndTotal(String criteria, String total) {
        String _sql = "\n        SELECT * FROM cartes \n        INNER JOIN series ON series.idSerie = cartes.idSerie\n        WHERE cartes.numero = ? \n        AND series.total = ?\n        ORDER BY series.sortInBloc ASC, series.idSerie DESC, cartes.ordreAffichage ASC\n        ";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Either argument may be null, but = NULL is never true in SQL, so a null criteria or
        // total yields empty lists.
        if (criteria == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, criteria);
        }
        _argIndex = 2;
        if (total == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, total);
        }

        return RxRoom.createObservable(__db, false, new String[]{"versions", "ajouts", "series", "cartes", "societe", "notation", "versions_of_card", "ajouts_grades", "groupes_carte", "illustrateurs", "cards_in_wishlist", "wishlist", "wished_card"}, new Callable<List<CarteDetailedEntity>>() {
            @Override
            public List<CarteDetailedEntity> call() throws Exception {
                return readCarteDetailedList(_statement);
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Loads several cards with their versions using one card query plus one versions query, and
    // emits the list once.
    @Override
    public Single<List<CardWithVersion>> getCardsWithVersionByIds(List<Integer> cartesIdsList) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("        SELECT * FROM cartes");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE idCarte IN (");
        final int _inputSize = cartesIdsList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");

        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        // As with the other IN lists, an empty id list returns no rows, so the Single emits an
        // empty list rather than failing.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);

        int _argIndex = 1;
        // There is no ORDER BY, so the result order follows the database rather than the input
        // list, and an id given twice still yields its card once.
        for (Integer cartesId : cartesIdsList) {
            if (cartesId == null) {
                _statement.bindNull(_argIndex);
            } else {
                // intValue is widened to long by bindLong, which gives the same value as
                // longValue.
                _statement.bindLong(_argIndex, cartesId.intValue());
            }
            _argIndex++;
        }

        return RxRoom.createSingle(new Callable<List<CardWithVersion>>() {
            @Override
            public List<CardWithVersion> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
                    final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
                    final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
                    final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
                    final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
                    final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
                    final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
                    final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
                    final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
                    final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
                    final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
                    final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
                    final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
                    final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
                    final int _cursorIndexOfIdGroupe = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroupe");
                    final LongSparseArray<ArrayList<VersionOfCardEntity>> _collectionVersions = new LongSparseArray<>();
                    while (_cursor.moveToNext()) {
                        final long _tmpKey;
                        _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
                        if (!_collectionVersions.containsKey(_tmpKey)) {
                            _collectionVersions.put(_tmpKey, new ArrayList<VersionOfCardEntity>());
                        }
                    }
                    _cursor.moveToPosition(-1);
                    fillVersionsOfCard(CartesDao_Impl.this, _collectionVersions);
                    final List<CardWithVersion> _result = new ArrayList<CardWithVersion>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CardWithVersion _item;
                        final CarteEntity _tmpCurrentCard;
                        final int _tmpIdCarte;
                        _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
                        final int _tmpIdSerie;
                        _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
                        final int _tmpTypeId;
                        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                        final String _tmpNomCarteFR;
                        if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
                            _tmpNomCarteFR = null;
                        } else {
                            _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
                        }
                        final String _tmpNomCarteFRWithoutAccents;
                        if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
                            _tmpNomCarteFRWithoutAccents = null;
                        } else {
                            _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
                        }
                        final String _tmpNomCarteUS;
                        if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
                            _tmpNomCarteUS = null;
                        } else {
                            _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
                        }
                        final String _tmpNumero;
                        if (_cursor.isNull(_cursorIndexOfNumero)) {
                            _tmpNumero = null;
                        } else {
                            _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
                        }
                        final int _tmpRarete;
                        _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
                        final boolean _tmpNormale;
                        _tmpNormale = _cursor.getInt(_cursorIndexOfNormale) != 0;
                        final boolean _tmpReverse;
                        _tmpReverse = _cursor.getInt(_cursorIndexOfReverse) != 0;
                        final boolean _tmpSpeciale;
                        _tmpSpeciale = _cursor.getInt(_cursorIndexOfSpeciale) != 0;
                        final boolean _tmpGradee;
                        _tmpGradee = _cursor.getInt(_cursorIndexOfGradee) != 0;
                        final boolean _tmpWished;
                        _tmpWished = _cursor.getInt(_cursorIndexOfWished) != 0;
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final int _tmpIdIllustrateur;
                        _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
                        final int _tmpOrdreAffichage;
                        _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
                        final Integer _tmpIdGroupe;
                        if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
                            _tmpIdGroupe = null;
                        } else {
                            _tmpIdGroupe = _cursor.getInt(_cursorIndexOfIdGroupe);
                        }
                        _tmpCurrentCard = new CarteEntity(_tmpIdCarte, _tmpIdSerie, _tmpTypeId, _tmpNomCarteFR, _tmpNomCarteFRWithoutAccents, _tmpNomCarteUS, _tmpNumero, _tmpRarete, _tmpNormale, _tmpReverse, _tmpSpeciale, _tmpGradee, _tmpWished, _tmpSort, _tmpIdIllustrateur, _tmpOrdreAffichage, _tmpIdGroupe);
                        final ArrayList<VersionOfCardEntity> _tmpCurrentVersions;
                        // Lookup by the card id registered in the first pass. Each card gets its
                        // own list, which is empty when the card has no versions.
                        _tmpCurrentVersions = _collectionVersions.get(_cursor.getLong(_cursorIndexOfIdCarte));
                        _item = new CardWithVersion(_tmpCurrentCard, _tmpCurrentVersions);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Emits once a compact row per card version of one series, covering only cards whose rarete
    // appears in selection_raretes.
    @Override
    public Single<List<CardWithVersionSmall>> getCardsWithVersionSmallBySerie(long serieId) {
        // Both INNER JOINs filter. A card with no versions_of_card row, or whose rarete is missing
        // from selection_raretes, contributes nothing; a card with three versions contributes
        // three rows.
        final String _sql = "\n" +
                "        SELECT idCarte, idVersion, idSerie, idRarete\n" +
                "        FROM cartes\n" +
                "        INNER JOIN selection_raretes ON selection_raretes.idRarete = cartes.rarete\n" +
                "        INNER JOIN versions_of_card v ON v.idCard = cartes.idCarte\n" +
                "        WHERE cartes.idSerie = ?\n" +
                "        ";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, serieId);

        return RxRoom.createSingle(new Callable<List<CardWithVersionSmall>>() {
            @Override
            public List<CardWithVersionSmall> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Values are read by position 0 to 3, which has to stay in step with the order
                    // of the four selected columns.
                    final List<CardWithVersionSmall> _result = new ArrayList<CardWithVersionSmall>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CardWithVersionSmall _item;
                        final long _item_idCarte;
                        _item_idCarte = _cursor.getLong(0);
                        final long _item_idVersion;
                        _item_idVersion = _cursor.getLong(1);
                        final int _item_idSerie;
                        _item_idSerie = _cursor.getInt(2);
                        final int _item_idRarete;
                        _item_idRarete = _cursor.getInt(3);
                        _item = new CardWithVersionSmall(_item_idCarte, _item_idVersion, _item_idSerie, _item_idRarete);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // The same compact rows for every series, as an Observable that re-runs when cartes,
    // selection_raretes or versions_of_card change.
    @Override
    public Observable<List<CardWithVersionSmall>> getAllCardsWithVersionSmall() {
        final String _sql = "\n" +
                "        SELECT idCarte, idVersion, idSerie, idRarete\n" +
                "        FROM cartes\n" +
                "        INNER JOIN selection_raretes ON selection_raretes.idRarete = cartes.rarete\n" +
                "        INNER JOIN versions_of_card v ON v.idCard = cartes.idCarte\n" +
                "        ";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        // Only the three tables in the query are watched, since no relation loader runs here.
        return RxRoom.createObservable(__db, false, new String[]{"cartes", "selection_raretes", "versions_of_card"}, new Callable<List<CardWithVersionSmall>>() {
            @Override
            public List<CardWithVersionSmall> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<CardWithVersionSmall> _result = new ArrayList<CardWithVersionSmall>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CardWithVersionSmall _item;
                        final long _item_idCarte;
                        _item_idCarte = _cursor.getLong(0);
                        final long _item_idVersion;
                        _item_idVersion = _cursor.getLong(1);
                        final int _item_idSerie;
                        _item_idSerie = _cursor.getInt(2);
                        final int _item_idRarete;
                        _item_idRarete = _cursor.getInt(3);
                        _item = new CardWithVersionSmall(_item_idCarte, _item_idVersion, _item_idSerie, _item_idRarete);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Emits once the distinct card names in the language chosen by the flag.
    @Override
    public Single<List<String>> getCarteNames(boolean frenchTitleLang) {
        // The bound flag picks the column for each row: 1 selects nomCarteFR, 0 selects
        // nomCarteUS. DISTINCT keeps a single NULL if some cards have no name in that language.
        final String _sql = "\n" +
                "        SELECT DISTINCT(CASE WHEN ? THEN cartes.nomCarteFR ELSE cartes.nomCarteUS END)\n" +
                "        FROM cartes \n" +
                "        ";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, frenchTitleLang ? 1 : 0);

        return RxRoom.createSingle(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        // A NULL name is kept as a null element rather than dropped, so callers
                        // receive it in the list.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Counts the cards that are owned, or not owned, depending on the flag. A card counts as owned
    // when at least one ajouts row has its cardId and a quantite above zero.
    @Override
    public Single<Integer> countOwned(boolean owned) {
        // The parenthesised IN test evaluates to 1 or 0 for each card and is compared with the
        // bound flag. With 100 cards, 30 of them having a positive quantite, owned = true gives 30
        // and owned = false gives 70.
        final String _sql = "SELECT COUNT(*) FROM cartes WHERE (idCarte IN (SELECT cardId FROM ajouts WHERE quantite > 0)) = ?";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, owned ? 1 : 0);

        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) returns exactly one row even when nothing matches, so an empty
                    // selection emits 0.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Blocking delete of every card-group link, in its own transaction.
    @Override
    public void deleteAllGroupesCarte() {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement. The outer finally returns it even when the
        // transaction throws, so later calls can reuse it.
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroupesCarte.acquire();
        try {
            __db.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows removed; this method discards it.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllGroupesCarte.release(_stmt);
        }
    }

    // Blocking delete of every card row. Other tables such as groupes_carte or ajouts are not
    // touched here.
    @Override
    public void deleteAllCartes() {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCartes.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllCartes.release(_stmt);
        }
    }

    // Blocking batch insert of cards in one transaction. A conflict on any card rolls back the
    // whole list, because setTransactionSuccessful is then never reached.
    @Override
    public void insertCartes(List<CarteEntity> cartes) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insert binds and runs the prepared statement once per card, in the list's order.
            __insertionAdapterOfCarteEntity.insert(cartes);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // RelationUtil's batching helper takes a function that returns Unit, so each of these wrappers
    // runs the matching loader on one batch and returns Unit.INSTANCE.
    public final Unit loadSeriesChunk(LongSparseArray<SerieEntity> _map) {
        loadSeries(_map);
        return Unit.INSTANCE;
    }

    // Batch callback for loadIllustrateurs, used only when more than 999 illustrator ids are
    // requested.
    public final Unit loadIllustrateursChunk(LongSparseArray<IllustrateurEntity> _map) {
        loadIllustrateurs(_map);
        return Unit.INSTANCE;
    }

    // Batch callback for loadGroupesCarte. Each batch map holds the group ids of one slice, and
    // rows are appended into the list stored under each id.
    public final Unit loadGroupesCarteChunk(LongSparseArray<ArrayList<GroupeCarteEntity>> _map) {
        loadGroupesCarte(_map);
        return Unit.INSTANCE;
    }

    public final Unit loadAjoutsChunk(LongSparseArray<ArrayList<AjoutEntityWithVersion>> _map) {
        loadAjouts(_map);
        return Unit.INSTANCE;
    }

    public final Unit loadAjoutsGradesChunk(LongSparseArray<ArrayList<AjoutGradeWithVersionData>> _map) {
        loadAjoutsGrades(_map);
        return Unit.INSTANCE;
    }

    public final Unit loadVersionsOfCardWithDetailsChunk(
            LongSparseArray<ArrayList<VersionOfCardWithDetails>> _map) {
        loadVersionsOfCardWithDetails(_map);
        return Unit.INSTANCE;
    }

    public final Unit loadAjoutsSocialChunk(
            LongSparseArray<ArrayList<AjoutSocialEntityWithVersion>> _map) {
        loadAjoutsSocial(_map);
        return Unit.INSTANCE;
    }

    public final Unit loadAjoutsGradesSocialChunk(
            LongSparseArray<ArrayList<AjoutGradeSocialWithVersionData>> _map) {
        loadAjoutsGradesSocial(_map);
        return Unit.INSTANCE;
    }

    public final Unit loadVersionsOfCardChunk(LongSparseArray<ArrayList<VersionOfCardEntity>> _map) {
        loadVersionsOfCard(_map);
        return Unit.INSTANCE;
    }

    // Batch callback for loadNotations. Each batch runs loadNotations again, which issues its own
    // nested loadSocietes query.
    public final Unit loadNotationsChunk(LongSparseArray<NotationWithSociete> _map) {
        loadNotations(_map);
        return Unit.INSTANCE;
    }

    public final Unit loadSocietesChunk(LongSparseArray<SocieteEntity> _map) {
        loadSocietes(_map);
        return Unit.INSTANCE;
    }

    public final Unit loadVersionsChunk(LongSparseArray<VersionEntity> _map) {
        loadVersions(_map);
        return Unit.INSTANCE;
    }

    // Batch callback for loadCartes. Each batch also triggers its own nested loadSeries.
    public final Unit loadCartesChunk(LongSparseArray<CarteDetailsSmall> _map) {
        loadCartes(_map);
        return Unit.INSTANCE;
    }

    public final Unit loadWishlistsChunk(LongSparseArray<ArrayList<WishListEntity>> _map) {
        loadWishlists(_map);
        return Unit.INSTANCE;
    }

    // Batch callback for loadWishedCards. Each batch also runs the nested loadVersions and
    // loadWishlists queries.
    public final Unit loadWishedCardsChunk(LongSparseArray<ArrayList<WishedCardWithVersionAndWishlist>> _map) {
        loadWishedCards(_map);
        return Unit.INSTANCE;
    }

    // Replaces the null placeholders in _map with SerieEntity objects read from series. Keys with
    // no matching row keep their null value, and an empty map returns at once without querying.
    public final void loadSeries(LongSparseArray<SerieEntity> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // SQLite caps the number of bound arguments, so large key sets are fetched in chunks
        if (_map.size() > 999) {
            // false marks single-value slots, as opposed to the list relations, which pass true.
            // The helper calls loadSeriesChunk with smaller key sets, and this method then returns
            // without running its own query.
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> loadSeriesChunk(map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The explicit column list fixes the positions 0 to 11 used below, so adding a column
        // means changing both the list and the index constants.
        _stringBuilder.append("SELECT `idSerie`,`nomSerieFR`,`nomSerieUS`,`nomCourt`,`nbCartes`,`total`,`idBloc`,`sortInBloc`,`count`,`isJap`,`category`,`releasedDate` FROM `series` WHERE `idSerie` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the keys in the map's index order. The placeholders and the keys are both counted
        // by _map.size(), so their counts agree.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing. In that case the method stops and
            // every requested series stays null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idSerie");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfIdSerie = 0;
            final int _cursorIndexOfNomSerieFR = 1;
            final int _cursorIndexOfNomSerieUS = 2;
            final int _cursorIndexOfNomCourt = 3;
            final int _cursorIndexOfNbCartes = 4;
            final int _cursorIndexOfTotal = 5;
            final int _cursorIndexOfIdBloc = 6;
            final int _cursorIndexOfSortInBloc = 7;
            final int _cursorIndexOfCount = 8;
            final int _cursorIndexOfIsJap = 9;
            final int _cursorIndexOfCategory = 10;
            final int _cursorIndexOfReleasedDate = 11;
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows are kept only for ids that are present in the map.
                if (!_map.containsKey(_tmpKey)) {
                    continue;
                }
                final SerieEntity _item_1;
                final int _tmpIdSerie;
                _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
                final String _tmpNomSerieFR;
                if (_cursor.isNull(_cursorIndexOfNomSerieFR)) {
                    _tmpNomSerieFR = null;
                } else {
                    _tmpNomSerieFR = _cursor.getString(_cursorIndexOfNomSerieFR);
                }
                final String _tmpNomSerieUS;
                if (_cursor.isNull(_cursorIndexOfNomSerieUS)) {
                    _tmpNomSerieUS = null;
                } else {
                    _tmpNomSerieUS = _cursor.getString(_cursorIndexOfNomSerieUS);
                }
                final String _tmpNomCourt;
                if (_cursor.isNull(_cursorIndexOfNomCourt)) {
                    _tmpNomCourt = null;
                } else {
                    _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
                }
                final int _tmpNbCartes;
                _tmpNbCartes = _cursor.getInt(_cursorIndexOfNbCartes);
                final int _tmpTotal;
                _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
                final int _tmpIdBloc;
                _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
                final int _tmpSortInBloc;
                _tmpSortInBloc = _cursor.getInt(_cursorIndexOfSortInBloc);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                final boolean _tmpIsJap;
                final int _tmp;
                // isJap is stored as an integer and reads as true for any non-zero value.
                _tmp = _cursor.getInt(_cursorIndexOfIsJap);
                _tmpIsJap = _tmp != 0;
                final SerieCategory _tmpCategory;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCategory);
                }
                // The category text, possibly null, is turned into a SerieCategory by the
                // converter. What a null or unknown name becomes is decided inside SerieConverter.
                _tmpCategory = __serieConverter.categoryFromName(_tmp_1);
                final long _tmpReleasedDate;
                // releasedDate is read as a raw long, with no converter applied.
                _tmpReleasedDate = _cursor.getLong(_cursorIndexOfReleasedDate);
                _item_1 = new SerieEntity(_tmpIdSerie, _tmpNomSerieFR, _tmpNomSerieUS, _tmpNomCourt, _tmpNbCartes, _tmpTotal, _tmpIdBloc, _tmpSortInBloc, _tmpCount, _tmpIsJap, _tmpCategory, _tmpReleasedDate);
                // put overwrites the null placeholder. After the loop, each key holds either its
                // series or null when no row was found.
                _map.put(_tmpKey, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    // Same single-value pattern as loadSeries, for illustrators. Placeholders keyed by
    // idIllustrateur are replaced with IllustrateurEntity objects, and unmatched ids stay null.
    public final void loadIllustrateurs(LongSparseArray<IllustrateurEntity> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // With more than 999 keys, the work is handed batch by batch to loadIllustrateursChunk,
        // which calls this method again with a smaller map.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> loadIllustrateursChunk(map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `idIllustrateur`,`nomIllustrateur` FROM `illustrateurs` WHERE `idIllustrateur` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idIllustrateur");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfIdIllustrateur = 0;
            final int _cursorIndexOfNomIllustrateur = 1;
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                if (!_map.containsKey(_tmpKey)) {
                    continue;
                }
                final IllustrateurEntity _item_1;
                final int _tmpIdIllustrateur;
                _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
                final String _tmpNomIllustrateur;
                if (_cursor.isNull(_cursorIndexOfNomIllustrateur)) {
                    _tmpNomIllustrateur = null;
                } else {
                    _tmpNomIllustrateur = _cursor.getString(_cursorIndexOfNomIllustrateur);
                }
                _item_1 = new IllustrateurEntity(_tmpIdIllustrateur, _tmpNomIllustrateur);
                _map.put(_tmpKey, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    // Fills lists keyed by group id with every groupes_carte row of that group. A group id with no
    // links keeps its empty list.
    public final void loadGroupesCarte(LongSparseArray<ArrayList<GroupeCarteEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            // true tells the batching helper that the values are lists to append into, unlike the
            // single-value loaders, which pass false.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> loadGroupesCarteChunk(map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `idGroupe`,`idCard` FROM `groupes_carte` WHERE `idGroupe` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idGroupe");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfIdGroupe = 0;
            final int _cursorIndexOfIdCard = 1;
            while (_cursor.moveToNext()) {
                final ArrayList<GroupeCarteEntity> _tmpRelation;
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // A key missing from the map gives null and the row is skipped. Otherwise the row
                // is appended, so a group with four linked cards ends up with four entries.
                _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final GroupeCarteEntity _item_1;
                    final int _tmpIdGroupe;
                    _tmpIdGroupe = _cursor.getInt(_cursorIndexOfIdGroupe);
                    final int _tmpIdCard;
                    _tmpIdCard = _cursor.getInt(_cursorIndexOfIdCard);
                    // The group id is read from the row itself, and it equals the map key the row
                    // was filed under.
                    _item_1 = new GroupeCarteEntity(_tmpIdGroupe, _tmpIdCard);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Fills lists keyed by card id with that card's ajouts rows. Each row is paired with its
    // VersionEntity, loaded through a nested loadVersions call.
    public final void loadAjouts(LongSparseArray<ArrayList<AjoutEntityWithVersion>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> loadAjoutsChunk(map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`cardId`,`versionId`,`etatId`,`langueId`,`quantite`,`isSynchronized` FROM `ajouts` WHERE `cardId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // Passes true because the cursor is walked twice, with the versions query run in between.
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cardId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfCardId = 1;
            final int _cursorIndexOfVersionId = 2;
            final int _cursorIndexOfEtatId = 3;
            final int _cursorIndexOfLangueId = 4;
            final int _cursorIndexOfQuantite = 5;
            final int _cursorIndexOfIsSynchronized = 6;
            // Version ids are gathered from column 2, versionId, before any addition is built, so
            // all versions come from one extra query.
            final LongSparseArray<VersionEntity> _collectionVersion = new LongSparseArray<>();
            while (_cursor.moveToNext()) {
                // put without a containsKey check: a repeated version id overwrites the same null
                // placeholder, so each id is fetched once.
                _collectionVersion.put(_cursor.getLong(2), null);
            }
            _cursor.moveToPosition(-1);
            loadVersions(_collectionVersion);
            while (_cursor.moveToNext()) {
                final ArrayList<AjoutEntityWithVersion> _tmpRelation;
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                // Uses the cardId column found by name. Rows for cards not in the map are skipped.
                _tmpRelation = _map.get(_tmpKey_1);
                if (_tmpRelation != null) {
                    final AjoutEntity _item_1;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final int _tmpCardId;
                    _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
                    final int _tmpVersionId;
                    _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
                    final int _tmpEtatId;
                    _tmpEtatId = _cursor.getInt(_cursorIndexOfEtatId);
                    final int _tmpLangueId;
                    _tmpLangueId = _cursor.getInt(_cursorIndexOfLangueId);
                    final int _tmpQuantite;
                    _tmpQuantite = _cursor.getInt(_cursorIndexOfQuantite);
                    // isSynchronized is kept as an int and not turned into a boolean.
                    final int _tmpIsSynchronized;
                    _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
                    _item_1 = new AjoutEntity(_tmpId, _tmpCardId, _tmpVersionId, _tmpEtatId, _tmpLangueId, _tmpQuantite, _tmpIsSynchronized);
                    final VersionEntity _tmpVersion;
                    final long _tmpKey_2;
                    _tmpKey_2 = _cursor.getLong(2);
                    _tmpVersion = _collectionVersion.get(_tmpKey_2);
                    // _tmpVersion is null when versionId has no row in versions.
                    _tmpRelation.add(new AjoutEntityWithVersion(_item_1, _tmpVersion));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Fills lists keyed by card id with graded additions. Each is bundled with its version, a
    // CarteDetailsSmall for its card, its notation with the SocieteEntity, and the card's
    // versions_of_card rows.
    public final void loadAjoutsGrades(LongSparseArray<ArrayList<AjoutGradeWithVersionData>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> loadAjoutsGradesChunk(map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `idGradation`,`idServer`,`cardId`,`versionId`,`langueId`,`idNotation`,`qualifier`,`comment`,`isSynchronized` FROM `ajouts_grades` WHERE `cardId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cardId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Positions follow the SELECT list: cardId is column 2, versionId column 3 and
            // idNotation column 5, which are the columns the first pass below reads by number.
            final int _cursorIndexOfIdGradation = 0;
            final int _cursorIndexOfIdServer = 1;
            final int _cursorIndexOfCardId = 2;
            final int _cursorIndexOfVersionId = 3;
            final int _cursorIndexOfLangueId = 4;
            final int _cursorIndexOfIdNotation = 5;
            final int _cursorIndexOfQualifier = 6;
            final int _cursorIndexOfComment = 7;
            final int _cursorIndexOfIsSynchronized = 8;
            final LongSparseArray<VersionEntity> _collectionVersion_1 = new LongSparseArray<>();
            final LongSparseArray<CarteDetailsSmall> _collectionCarte = new LongSparseArray<>();
            final LongSparseArray<NotationWithSociete> _collectionNotation = new LongSparseArray<>();
            final LongSparseArray<ArrayList<VersionOfCardEntity>> _collectionVersionsOfCard = new LongSparseArray<>();
            // One pass collects four key sets from each row: version ids, card ids for loadCartes,
            // notation ids, and card ids again for the versions_of_card lists.
            while (_cursor.moveToNext()) {
                _collectionVersion_1.put(_cursor.getLong(3), null);
                _collectionCarte.put(_cursor.getLong(2), null);
                _collectionNotation.put(_cursor.getLong(5), null);
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(2);
                if (!_collectionVersionsOfCard.containsKey(_tmpKey_3)) {
                    _collectionVersionsOfCard.put(_tmpKey_3, new ArrayList<VersionOfCardEntity>());
                }
            }
            _cursor.moveToPosition(-1);
            // Nested loads: loadCartes runs its own loadSeries and loadNotations its own
            // loadSocietes. With at most 999 ids per key set, one call here can issue up to six
            // more queries.
            loadVersions(_collectionVersion_1);
            loadCartes(_collectionCarte);
            loadNotations(_collectionNotation);
            loadVersionsOfCard(_collectionVersionsOfCard);
            while (_cursor.moveToNext()) {
                final ArrayList<AjoutGradeWithVersionData> _tmpRelation;
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_itemKeyIndex);
                _tmpRelation = _map.get(_tmpKey_4);
                if (_tmpRelation != null) {
                    final AjoutGradeEntity _item_1;
                    final int _tmpIdGradation;
                    _tmpIdGradation = _cursor.getInt(_cursorIndexOfIdGradation);
                    final int _tmpIdServer;
                    _tmpIdServer = _cursor.getInt(_cursorIndexOfIdServer);
                    final int _tmpCardId;
                    _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
                    final int _tmpVersionId;
                    _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
                    final int _tmpLangueId;
                    _tmpLangueId = _cursor.getInt(_cursorIndexOfLangueId);
                    final int _tmpIdNotation;
                    _tmpIdNotation = _cursor.getInt(_cursorIndexOfIdNotation);
                    final String _tmpQualifier;
                    // qualifier and comment are optional text and become null when the column is
                    // NULL.
                    if (_cursor.isNull(_cursorIndexOfQualifier)) {
                        _tmpQualifier = null;
                    } else {
                        _tmpQualifier = _cursor.getString(_cursorIndexOfQualifier);
                    }
                    final String _tmpComment;
                    if (_cursor.isNull(_cursorIndexOfComment)) {
                        _tmpComment = null;
                    } else {
                        _tmpComment = _cursor.getString(_cursorIndexOfComment);
                    }
                    final int _tmpIsSynchronized;
                    _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
                    _item_1 = new AjoutGradeEntity(_tmpIdGradation, _tmpIdServer, _tmpCardId, _tmpVersionId, _tmpLangueId, _tmpIdNotation, _tmpQualifier, _tmpComment, _tmpIsSynchronized);
                    final VersionEntity _tmpVersion;
                    final long _tmpKey_5;
                    _tmpKey_5 = _cursor.getLong(3);
                    _tmpVersion = _collectionVersion_1.get(_tmpKey_5);
                    final CarteDetailsSmall _tmpCarte;
                    final long _tmpKey_6;
                    _tmpKey_6 = _cursor.getLong(2);
                    _tmpCarte = _collectionCarte.get(_tmpKey_6);
                    final NotationWithSociete _tmpNotation;
                    final long _tmpKey_7;
                    _tmpKey_7 = _cursor.getLong(5);
                    _tmpNotation = _collectionNotation.get(_tmpKey_7);
                    final ArrayList<VersionOfCardEntity> _tmpVersionsOfCardCollection;
                    final long _tmpKey_8;
                    _tmpKey_8 = _cursor.getLong(2);
                    _tmpVersionsOfCardCollection = _collectionVersionsOfCard.get(_tmpKey_8);
                    // All grades on the same card share one versions list and one
                    // CarteDetailsSmall object, since both come from maps keyed by card id.
                    _tmpRelation.add(new AjoutGradeWithVersionData(_item_1, _tmpVersion, _tmpCarte, _tmpNotation, _tmpVersionsOfCardCollection));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Fills lists keyed by card id with versions_of_card rows, each paired in memory with its
    // VersionEntity. loadVersionsOfCard is the form without the VersionEntity.
    public final void loadVersionsOfCardWithDetails(
            LongSparseArray<ArrayList<VersionOfCardWithDetails>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> loadVersionsOfCardWithDetailsChunk(map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `idCard`,`idVersion`,`onlyEnglish`,`comment` FROM `versions_of_card` WHERE `idCard` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idCard");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfIdCard = 0;
            final int _cursorIndexOfIdVersion = 1;
            final int _cursorIndexOfOnlyEnglish = 2;
            final int _cursorIndexOfComment = 3;
            final LongSparseArray<VersionEntity> _collectionVersion = new LongSparseArray<>();
            while (_cursor.moveToNext()) {
                // Version ids from column 1 are loaded with one nested query before the rows are
                // turned into objects.
                _collectionVersion.put(_cursor.getLong(1), null);
            }
            _cursor.moveToPosition(-1);
            loadVersions(_collectionVersion);
            while (_cursor.moveToNext()) {
                final ArrayList<VersionOfCardWithDetails> _tmpRelation;
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                _tmpRelation = _map.get(_tmpKey_1);
                if (_tmpRelation != null) {
                    final VersionOfCardEntity _item_1;
                    final int _tmpIdCard;
                    _tmpIdCard = _cursor.getInt(_cursorIndexOfIdCard);
                    final int _tmpIdVersion;
                    _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
                    final boolean _tmpOnlyEnglish;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfOnlyEnglish);
                    _tmpOnlyEnglish = _tmp != 0;
                    final String _tmpComment;
                    if (_cursor.isNull(_cursorIndexOfComment)) {
                        _tmpComment = null;
                    } else {
                        _tmpComment = _cursor.getString(_cursorIndexOfComment);
                    }
                    _item_1 = new VersionOfCardEntity(_tmpIdCard, _tmpIdVersion, _tmpOnlyEnglish, _tmpComment);
                    final VersionEntity _tmpVersion;
                    final long _tmpKey_2;
                    _tmpKey_2 = _cursor.getLong(1);
                    _tmpVersion = _collectionVersion.get(_tmpKey_2);
                    _tmpRelation.add(new VersionOfCardWithDetails(_item_1, _tmpVersion));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Social counterpart of loadAjouts. It reads ajouts_social, which has no isSynchronized
    // column, and pairs each row with its version.
    public final void loadAjoutsSocial(LongSparseArray<ArrayList<AjoutSocialEntityWithVersion>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> loadAjoutsSocialChunk(map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Six columns, so versionId sits at position 2 as in loadAjouts, and the first pass reads
        // it by that number.
        _stringBuilder.append("SELECT `id`,`cardId`,`versionId`,`etatId`,`langueId`,`quantite` FROM `ajouts_social` WHERE `cardId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cardId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfCardId = 1;
            final int _cursorIndexOfVersionId = 2;
            final int _cursorIndexOfEtatId = 3;
            final int _cursorIndexOfLangueId = 4;
            final int _cursorIndexOfQuantite = 5;
            final LongSparseArray<VersionEntity> _collectionVersion = new LongSparseArray<>();
            while (_cursor.moveToNext()) {
                _collectionVersion.put(_cursor.getLong(2), null);
            }
            _cursor.moveToPosition(-1);
            loadVersions(_collectionVersion);
            while (_cursor.moveToNext()) {
                final ArrayList<AjoutSocialEntityWithVersion> _tmpRelation;
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                _tmpRelation = _map.get(_tmpKey_1);
                if (_tmpRelation != null) {
                    final AjoutSocialEntity _item_1;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final int _tmpCardId;
                    _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
                    final int _tmpVersionId;
                    _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
                    final int _tmpEtatId;
                    _tmpEtatId = _cursor.getInt(_cursorIndexOfEtatId);
                    final int _tmpLangueId;
                    _tmpLangueId = _cursor.getInt(_cursorIndexOfLangueId);
                    final int _tmpQuantite;
                    _tmpQuantite = _cursor.getInt(_cursorIndexOfQuantite);
                    _item_1 = new AjoutSocialEntity(_tmpId, _tmpCardId, _tmpVersionId, _tmpEtatId, _tmpLangueId, _tmpQuantite);
                    final VersionEntity _tmpVersion;
                    final long _tmpKey_2;
                    _tmpKey_2 = _cursor.getLong(2);
                    _tmpVersion = _collectionVersion.get(_tmpKey_2);
                    _tmpRelation.add(new AjoutSocialEntityWithVersion(_item_1, _tmpVersion));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Social counterpart of loadAjoutsGrades. It reads ajouts_grades_social and runs the same four
    // nested loads.
    public final void loadAjoutsGradesSocial(
            LongSparseArray<ArrayList<AjoutGradeSocialWithVersionData>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> loadAjoutsGradesSocialChunk(map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Without idServer and isSynchronized, cardId, versionId and idNotation sit one position
        // earlier than in ajouts_grades: 1, 2 and 4. The numeric reads below use these positions.
        _stringBuilder.append("SELECT `idGradation`,`cardId`,`versionId`,`langueId`,`idNotation`,`qualifier`,`comment` FROM `ajouts_grades_social` WHERE `cardId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cardId");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfIdGradation = 0;
            final int _cursorIndexOfCardId = 1;
            final int _cursorIndexOfVersionId = 2;
            final int _cursorIndexOfLangueId = 3;
            final int _cursorIndexOfIdNotation = 4;
            final int _cursorIndexOfQualifier = 5;
            final int _cursorIndexOfComment = 6;
            final LongSparseArray<VersionEntity> _collectionVersion = new LongSparseArray<>();
            final LongSparseArray<CarteDetailsSmall> _collectionCarte = new LongSparseArray<>();
            final LongSparseArray<NotationWithSociete> _collectionNotation = new LongSparseArray<>();
            final LongSparseArray<ArrayList<VersionOfCardEntity>> _collectionVersionsOfCard = new LongSparseArray<>();
            while (_cursor.moveToNext()) {
                // Collects the four key sets from columns 2, 1, 4 and 1, mirroring the grade
                // loader with the shifted positions.
                _collectionVersion.put(_cursor.getLong(2), null);
                _collectionCarte.put(_cursor.getLong(1), null);
                _collectionNotation.put(_cursor.getLong(4), null);
                final long _tmpKey_3;
                _tmpKey_3 = _cursor.getLong(1);
                if (!_collectionVersionsOfCard.containsKey(_tmpKey_3)) {
                    _collectionVersionsOfCard.put(_tmpKey_3, new ArrayList<VersionOfCardEntity>());
                }
            }
            _cursor.moveToPosition(-1);
            loadVersions(_collectionVersion);
            loadCartes(_collectionCarte);
            loadNotations(_collectionNotation);
            loadVersionsOfCard(_collectionVersionsOfCard);
            while (_cursor.moveToNext()) {
                final ArrayList<AjoutGradeSocialWithVersionData> _tmpRelation;
                final long _tmpKey_4;
                _tmpKey_4 = _cursor.getLong(_itemKeyIndex);
                _tmpRelation = _map.get(_tmpKey_4);
                if (_tmpRelation != null) {
                    final AjoutGradeSocialEntity _item_1;
                    final int _tmpIdGradation;
                    _tmpIdGradation = _cursor.getInt(_cursorIndexOfIdGradation);
                    final int _tmpCardId;
                    _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
                    final int _tmpVersionId;
                    _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
                    final int _tmpLangueId;
                    _tmpLangueId = _cursor.getInt(_cursorIndexOfLangueId);
                    final int _tmpIdNotation;
                    _tmpIdNotation = _cursor.getInt(_cursorIndexOfIdNotation);
                    final String _tmpQualifier;
                    if (_cursor.isNull(_cursorIndexOfQualifier)) {
                        _tmpQualifier = null;
                    } else {
                        _tmpQualifier = _cursor.getString(_cursorIndexOfQualifier);
                    }
                    final String _tmpComment;
                    if (_cursor.isNull(_cursorIndexOfComment)) {
                        _tmpComment = null;
                    } else {
                        _tmpComment = _cursor.getString(_cursorIndexOfComment);
                    }
                    _item_1 = new AjoutGradeSocialEntity(_tmpIdGradation, _tmpCardId, _tmpVersionId, _tmpLangueId, _tmpIdNotation, _tmpQualifier, _tmpComment);
                    final VersionEntity _tmpVersion;
                    final long _tmpKey_5;
                    _tmpKey_5 = _cursor.getLong(2);
                    _tmpVersion = _collectionVersion.get(_tmpKey_5);
                    final CarteDetailsSmall _tmpCarte;
                    final long _tmpKey_6;
                    _tmpKey_6 = _cursor.getLong(1);
                    _tmpCarte = _collectionCarte.get(_tmpKey_6);
                    final NotationWithSociete _tmpNotation;
                    final long _tmpKey_7;
                    _tmpKey_7 = _cursor.getLong(4);
                    _tmpNotation = _collectionNotation.get(_tmpKey_7);
                    final ArrayList<VersionOfCardEntity> _tmpVersionsOfCardCollection;
                    final long _tmpKey_8;
                    _tmpKey_8 = _cursor.getLong(1);
                    _tmpVersionsOfCardCollection = _collectionVersionsOfCard.get(_tmpKey_8);
                    _tmpRelation.add(new AjoutGradeSocialWithVersionData(_item_1, _tmpVersion, _tmpCarte, _tmpNotation, _tmpVersionsOfCardCollection));
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Fills lists keyed by card id with VersionOfCardEntity rows, without resolving their
    // versions. It is used by the CardWithVersion readers and by both grade loaders.
    public final void loadVersionsOfCard(LongSparseArray<ArrayList<VersionOfCardEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> loadVersionsOfCardChunk(map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `idCard`,`idVersion`,`onlyEnglish`,`comment` FROM `versions_of_card` WHERE `idCard` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // Passes false because each row is read once and no nested query interrupts the cursor.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idCard");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfIdCard = 0;
            final int _cursorIndexOfIdVersion = 1;
            final int _cursorIndexOfOnlyEnglish = 2;
            final int _cursorIndexOfComment = 3;
            while (_cursor.moveToNext()) {
                final ArrayList<VersionOfCardEntity> _tmpRelation;
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final VersionOfCardEntity _item;
                    final int _tmpIdCard;
                    _tmpIdCard = _cursor.getInt(_cursorIndexOfIdCard);
                    final int _tmpIdVersion;
                    _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
                    final boolean _tmpOnlyEnglish;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfOnlyEnglish);
                    // onlyEnglish is stored as an integer and becomes true for any non-zero value.
                    _tmpOnlyEnglish = _tmp != 0;
                    final String _tmpComment;
                    if (_cursor.isNull(_cursorIndexOfComment)) {
                        _tmpComment = null;
                    } else {
                        _tmpComment = _cursor.getString(_cursorIndexOfComment);
                    }
                    _item = new VersionOfCardEntity(_tmpIdCard, _tmpIdVersion, _tmpOnlyEnglish, _tmpComment);
                    _tmpRelation.add(_item);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Fills single-value slots keyed by notation id with NotationWithSociete objects. The
    // SocieteEntity of each notation is loaded through a nested query.
    public final void loadNotations(LongSparseArray<NotationWithSociete> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> loadNotationsChunk(map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `idNotation`,`idSociete`,`nomNotation`,`ordreNotation` FROM `notation` WHERE `idNotation` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idNotation");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfIdNotation = 0;
            final int _cursorIndexOfIdSociete = 1;
            final int _cursorIndexOfNomNotation = 2;
            final int _cursorIndexOfOrdreNotation = 3;
            final LongSparseArray<SocieteEntity> _collectionSociete = new LongSparseArray<>();
            while (_cursor.moveToNext()) {
                // Column 1 is idSociete. Its ids are fetched with one loadSocietes call before the
                // notations are built.
                _collectionSociete.put(_cursor.getLong(1), null);
            }
            _cursor.moveToPosition(-1);
            loadSocietes(_collectionSociete);
            while (_cursor.moveToNext()) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                // Rows for notation ids not in the map are skipped.
                if (!_map.containsKey(_tmpKey_1)) {
                    continue;
                }
                final NotationWithSociete _item_1;
                final int _tmpIdNotation;
                _tmpIdNotation = _cursor.getInt(_cursorIndexOfIdNotation);
                final int _tmpIdSociete;
                _tmpIdSociete = _cursor.getInt(_cursorIndexOfIdSociete);
                final String _tmpNomNotation;
                if (_cursor.isNull(_cursorIndexOfNomNotation)) {
                    _tmpNomNotation = null;
                } else {
                    _tmpNomNotation = _cursor.getString(_cursorIndexOfNomNotation);
                }
                final int _tmpOrdreNotation;
                _tmpOrdreNotation = _cursor.getInt(_cursorIndexOfOrdreNotation);
                final NotationEntity _tmpNotationEntity;
                _tmpNotationEntity = new NotationEntity(_tmpIdNotation, _tmpIdSociete, _tmpNomNotation, _tmpOrdreNotation);
                final SocieteEntity _tmpSociete;
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(1);
                _tmpSociete = _collectionSociete.get(_tmpKey_2);
                _item_1 = new NotationWithSociete(_tmpNotationEntity, _tmpSociete);
                // An unknown idSociete leaves the notation with a null SocieteEntity, but the
                // notation itself is still stored.
                _map.put(_tmpKey_1, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    // Fills single-value slots keyed by idSociete with SocieteEntity objects. Unmatched ids stay
    // null, and an empty map returns without querying.
    public final void loadSocietes(LongSparseArray<SocieteEntity> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> loadSocietesChunk(map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `idSociete`,`nomSociete` FROM `societe` WHERE `idSociete` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idSociete");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfIdSociete = 0;
            final int _cursorIndexOfNomSociete = 1;
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                if (!_map.containsKey(_tmpKey)) {
                    continue;
                }
                final SocieteEntity _item_1;
                final int _tmpIdSociete;
                _tmpIdSociete = _cursor.getInt(_cursorIndexOfIdSociete);
                final String _tmpNomSociete;
                if (_cursor.isNull(_cursorIndexOfNomSociete)) {
                    _tmpNomSociete = null;
                } else {
                    _tmpNomSociete = _cursor.getString(_cursorIndexOfNomSociete);
                }
                _item_1 = new SocieteEntity(_tmpIdSociete, _tmpNomSociete);
                _map.put(_tmpKey, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    // Fills single-value slots keyed by version id with VersionEntity rows. Six loaders call it,
    // each with its own map, so the same version can be queried once per loader within one read.
    public final void loadVersions(LongSparseArray<VersionEntity> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> loadVersionsChunk(map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `idVersion`,`nameVersionFr`,`nameVersionUs` FROM `versions` WHERE `idVersion` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idVersion");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfIdVersion = 0;
            final int _cursorIndexOfNameVersionFr = 1;
            final int _cursorIndexOfNameVersionUs = 2;
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Only requested ids are stored; an unknown version id leaves its placeholder
                // null.
                if (!_map.containsKey(_tmpKey)) {
                    continue;
                }
                final VersionEntity _item_1;
                final int _tmpIdVersion;
                _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
                final String _tmpNameVersionFr;
                if (_cursor.isNull(_cursorIndexOfNameVersionFr)) {
                    _tmpNameVersionFr = null;
                } else {
                    _tmpNameVersionFr = _cursor.getString(_cursorIndexOfNameVersionFr);
                }
                final String _tmpNameVersionUs;
                if (_cursor.isNull(_cursorIndexOfNameVersionUs)) {
                    _tmpNameVersionUs = null;
                } else {
                    _tmpNameVersionUs = _cursor.getString(_cursorIndexOfNameVersionUs);
                }
                _item_1 = new VersionEntity(_tmpIdVersion, _tmpNameVersionFr, _tmpNameVersionUs);
                _map.put(_tmpKey, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    // Fills single-value slots keyed by card id with CarteDetailsSmall objects: a full CarteEntity
    // plus its SerieEntity, loaded by a nested loadSeries.
    public final void loadCartes(LongSparseArray<CarteDetailsSmall> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> loadCartesChunk(map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `idCarte`,`idSerie`,`typeId`,`nomCarteFR`,`nomCarteFRWithoutAccents`,`nomCarteUS`,`numero`,`rarete`,`normale`,`reverse`,`speciale`,`gradee`,`wished`,`sort`,`idIllustrateur`,`ordreAffichage`,`idGroupe` FROM `cartes` WHERE `idCarte` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idCarte");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfIdCarte = 0;
            final int _cursorIndexOfIdSerie = 1;
            final int _cursorIndexOfTypeId = 2;
            final int _cursorIndexOfNomCarteFR = 3;
            final int _cursorIndexOfNomCarteFRWithoutAccents = 4;
            final int _cursorIndexOfNomCarteUS = 5;
            final int _cursorIndexOfNumero = 6;
            final int _cursorIndexOfRarete = 7;
            final int _cursorIndexOfNormale = 8;
            final int _cursorIndexOfReverse = 9;
            final int _cursorIndexOfSpeciale = 10;
            final int _cursorIndexOfGradee = 11;
            final int _cursorIndexOfWished = 12;
            final int _cursorIndexOfSort = 13;
            final int _cursorIndexOfIdIllustrateur = 14;
            final int _cursorIndexOfOrdreAffichage = 15;
            final int _cursorIndexOfIdGroupe = 16;
            final LongSparseArray<SerieEntity> _collectionSerie = new LongSparseArray<>();
            while (_cursor.moveToNext()) {
                // Column 1 is idSerie. Distinct series ids go through one loadSeries call before
                // the cards are built.
                _collectionSerie.put(_cursor.getLong(1), null);
            }
            _cursor.moveToPosition(-1);
            loadSeries(_collectionSerie);
            while (_cursor.moveToNext()) {
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                if (!_map.containsKey(_tmpKey_1)) {
                    continue;
                }
                final CarteDetailsSmall _item_1;
                final CarteEntity _tmpCarte;
                final int _tmpIdCarte;
                _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
                final int _tmpIdSerie;
                _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
                final int _tmpTypeId;
                _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
                final String _tmpNomCarteFR;
                if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
                    _tmpNomCarteFR = null;
                } else {
                    _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
                }
                final String _tmpNomCarteFRWithoutAccents;
                if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
                    _tmpNomCarteFRWithoutAccents = null;
                } else {
                    _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
                }
                final String _tmpNomCarteUS;
                if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
                    _tmpNomCarteUS = null;
                } else {
                    _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
                }
                final String _tmpNumero;
                if (_cursor.isNull(_cursorIndexOfNumero)) {
                    _tmpNumero = null;
                } else {
                    _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
                }
                final int _tmpRarete;
                _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
                final boolean _tmpNormale;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfNormale);
                _tmpNormale = _tmp != 0;
                final boolean _tmpReverse;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfReverse);
                _tmpReverse = _tmp_1 != 0;
                final boolean _tmpSpeciale;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSpeciale);
                _tmpSpeciale = _tmp_2 != 0;
                final boolean _tmpGradee;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfGradee);
                _tmpGradee = _tmp_3 != 0;
                final boolean _tmpWished;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfWished);
                _tmpWished = _tmp_4 != 0;
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                final int _tmpIdIllustrateur;
                _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
                final int _tmpOrdreAffichage;
                _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
                final Integer _tmpIdGroupe;
                if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
                    _tmpIdGroupe = null;
                } else {
                    _tmpIdGroupe = _cursor.getInt(_cursorIndexOfIdGroupe);
                }
                // A full seventeen-field CarteEntity, unlike the thirteen-field CarteExtended
                // built by the list readers.
                _tmpCarte = new CarteEntity(_tmpIdCarte, _tmpIdSerie, _tmpTypeId, _tmpNomCarteFR, _tmpNomCarteFRWithoutAccents, _tmpNomCarteUS, _tmpNumero, _tmpRarete, _tmpNormale, _tmpReverse, _tmpSpeciale, _tmpGradee, _tmpWished, _tmpSort, _tmpIdIllustrateur, _tmpOrdreAffichage, _tmpIdGroupe);
                final SerieEntity _tmpSerie;
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(1);
                _tmpSerie = _collectionSerie.get(_tmpKey_2);
                _item_1 = new CarteDetailsSmall(_tmpCarte, _tmpSerie);
                // The card is stored even if its series row is missing; the CarteDetailsSmall then
                // carries a null series.
                _map.put(_tmpKey_1, _item_1);
            }
        } finally {
            _cursor.close();
        }
    }

    // Fills lists keyed by card id with wished_card rows, each with its version and the wishlists
    // that contain it.
    public final void loadWishedCards(
            LongSparseArray<ArrayList<WishedCardWithVersionAndWishlist>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> loadWishedCardsChunk(map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `idWishLocal`,`idCard`,`idLangue`,`idVersion` FROM `wished_card` WHERE `idCard` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idCard");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfIdWishLocal = 0;
            final int _cursorIndexOfIdCard = 1;
            final int _cursorIndexOfIdLangue = 2;
            final int _cursorIndexOfIdVersion = 3;
            final LongSparseArray<VersionEntity> _collectionVersion = new LongSparseArray<>();
            // Wishlist lists are keyed by idWishLocal from column 0, not by card id, because
            // cards_in_wishlist records membership per wish.
            final LongSparseArray<ArrayList<WishListEntity>> _collectionWishListList = new LongSparseArray<>();
            while (_cursor.moveToNext()) {
                _collectionVersion.put(_cursor.getLong(3), null);
                final long _tmpKey_1;
                // containsKey keeps the first list registered for an idWishLocal, so a later row
                // with the same id does not replace it.
                _tmpKey_1 = _cursor.getLong(0);
                if (!_collectionWishListList.containsKey(_tmpKey_1)) {
                    _collectionWishListList.put(_tmpKey_1, new ArrayList<WishListEntity>());
                }
            }
            _cursor.moveToPosition(-1);
            loadVersions(_collectionVersion);
            // loadWishlists reads through the cards_in_wishlist junction, so a wish in two
            // wishlists gets two WishListEntity entries.
            loadWishlists(_collectionWishListList);
            while (_cursor.moveToNext()) {
                final ArrayList<WishedCardWithVersionAndWishlist> _tmpRelation;
                final long _tmpKey_2;
                _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
                _tmpRelation = _map.get(_tmpKey_2);
                if (_tmpRelation != null) {
                    final WishedCardWithVersionAndWishlist _item_1;
                    final WishedCardEntity _tmpWishedCard;
                    final long _tmpIdWishLocal;
                    _tmpIdWishLocal = _cursor.getLong(_cursorIndexOfIdWishLocal);
                    final int _tmpIdCard;
                    _tmpIdCard = _cursor.getInt(_cursorIndexOfIdCard);
                    final int _tmpIdLangue;
                    _tmpIdLangue = _cursor.getInt(_cursorIndexOfIdLangue);
                    final int _tmpIdVersion;
                    _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
                    _tmpWishedCard = new WishedCardEntity(_tmpIdWishLocal, _tmpIdCard, _tmpIdLangue, _tmpIdVersion);
                    final VersionEntity _tmpVersion;
                    final long _tmpKey_3;
                    _tmpKey_3 = _cursor.getLong(3);
                    _tmpVersion = _collectionVersion.get(_tmpKey_3);
                    final ArrayList<WishListEntity> _tmpWishListListCollection;
                    final long _tmpKey_4;
                    _tmpKey_4 = _cursor.getLong(0);
                    _tmpWishListListCollection = _collectionWishListList.get(_tmpKey_4);
                    // The wishlist list is the one registered for this row's idWishLocal in the
                    // first pass; it is empty when the wish belongs to no wishlist.
                    _item_1 = new WishedCardWithVersionAndWishlist(_tmpWishedCard, _tmpVersion, _tmpWishListListCollection);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Fills lists keyed by idWishLocal with the wishlists that contain each wish, through an inner
    // join between the junction table and wishlist.
    public final void loadWishlists(LongSparseArray<ArrayList<WishListEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> loadWishlistsChunk(map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Because of the INNER JOIN, only junction rows whose wishlist exists are returned. Each
        // row carries the junction's idWishLocal next to the aliased wishlist columns.
        _stringBuilder.append("SELECT `wishlist`.`idWishlist` AS `idWishlist`,`wishlist`.`name` AS `name`,`wishlist`.`icon` AS `icon`,_junction.`idWishLocal` FROM `cards_in_wishlist` AS _junction INNER JOIN `wishlist` ON (_junction.`idWishlist` = `wishlist`.`idWishlist`) WHERE _junction.`idWishLocal` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // column 3 is the junction's idWishLocal
            final int _itemKeyIndex = 3;
            // Positions 0 to 2 follow the aliased wishlist columns of the SELECT.
            final int _cursorIndexOfIdWishlist = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfIcon = 2;
            while (_cursor.moveToNext()) {
                final ArrayList<WishListEntity> _tmpRelation;
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                _tmpRelation = _map.get(_tmpKey);
                // Rows whose idWishLocal is not in the map are skipped, and a wish listed in three
                // wishlists gains three entries.
                if (_tmpRelation != null) {
                    final WishListEntity _item_1;
                    final long _tmpIdWishlist;
                    _tmpIdWishlist = _cursor.getLong(_cursorIndexOfIdWishlist);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final int _tmpIcon;
                    _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
                    _item_1 = new WishListEntity(_tmpIdWishlist, _tmpName, _tmpIcon);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Static entry points used by the readers' anonymous Callables. Each one forwards to the
    // instance loader for the same relation, with the map it was given.
    public static void fillSeries(CartesDao_Impl impl, LongSparseArray<SerieEntity> value) {
        impl.loadSeries(value);
    }

    public static void fillIllustrateurs(CartesDao_Impl impl, LongSparseArray<IllustrateurEntity> value) {
        impl.loadIllustrateurs(value);
    }

    public static void fillGroupesCarte(CartesDao_Impl impl, LongSparseArray<ArrayList<GroupeCarteEntity>> value) {
        impl.loadGroupesCarte(value);
    }

    public static void fillAjouts(CartesDao_Impl impl, LongSparseArray<ArrayList<AjoutEntityWithVersion>> value) {
        impl.loadAjouts(value);
    }

    public static void fillAjoutsGrades(CartesDao_Impl impl, LongSparseArray<ArrayList<AjoutGradeWithVersionData>> value) {
        impl.loadAjoutsGrades(value);
    }

    public static void fillVersionsOfCardWithDetails(CartesDao_Impl impl,
            LongSparseArray<ArrayList<VersionOfCardWithDetails>> value) {
        impl.loadVersionsOfCardWithDetails(value);
    }

    public static void fillAjoutsSocial(CartesDao_Impl impl, LongSparseArray<ArrayList<AjoutSocialEntityWithVersion>> value) {
        impl.loadAjoutsSocial(value);
    }

    public static void fillAjoutsGradesSocial(CartesDao_Impl impl,
            LongSparseArray<ArrayList<AjoutGradeSocialWithVersionData>> value) {
        impl.loadAjoutsGradesSocial(value);
    }

    public static void fillVersionsOfCard(CartesDao_Impl impl, LongSparseArray<ArrayList<VersionOfCardEntity>> value) {
        impl.loadVersionsOfCard(value);
    }

    // Used by readCarteDetailedList and getCarteDetailed to attach wishes to cards; the social
    // readers never call it.
    public static void fillWishedCards(CartesDao_Impl impl, LongSparseArray<ArrayList<WishedCardWithVersionAndWishlist>> value) {
        impl.loadWishedCards(value);
    }
}
