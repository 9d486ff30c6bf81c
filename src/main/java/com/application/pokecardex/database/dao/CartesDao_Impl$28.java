/*
 * Reads card rows the same way as CartesDao_Impl$13: each row becomes a CarteDetailedEntity
 * holding the card's columns and its related records. call() first loops over the cursor to
 * collect relation keys into seven LongSparseArray maps, then passes those maps to the seven fill
 * helpers on CartesDao_Impl, then loops again to build one entry per row from the columns and the
 * filled maps. query and dao must be set before call(); the cursor is closed on every exit, and
 * query is released only in finalize().
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.application.pokecardex.database.entity.IllustrateurEntity;
import com.application.pokecardex.database.entity.SerieEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class CartesDao_Impl$28 implements Callable<List<CarteDetailedEntity>> {
    /**
     * Must be set before call(), which hands it to DBUtil.query; finalize() releases it.
     */
    public RoomSQLiteQuery query;
    /**
     * getDatabase(dao) provides the database being queried, and the same object is handed to each
     * fill helper that loads the related rows.
     */
    public CartesDao_Impl dao;

    /**
     * Yields one CarteDetailedEntity per row, in cursor order; with no rows the list is empty,
     * though the fill helpers still run on empty maps.
     */
    @Override
    public List<CarteDetailedEntity> call() {
        // Passes true for the flag here, where the rows are read twice, and no cancellation
        // signal.
        final Cursor cursor = DBUtil.query(CartesDao_Impl.getDatabase(dao), query, true, null);
        try {
            // Every lookup throws when its column is missing, so the query must return all
            // thirteen columns named here; their position does not matter.
            final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(cursor, "idCarte");
            final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(cursor, "idSerie");
            final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "typeId");
            final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(cursor, "nomCarteFR");
            final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(cursor, "nomCarteFRWithoutAccents");
            final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(cursor, "nomCarteUS");
            final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(cursor, "numero");
            final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(cursor, "rarete");
            final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(cursor, "wished");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(cursor, "sort");
            final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(cursor, "idIllustrateur");
            final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(cursor, "ordreAffichage");
            final int _cursorIndexOfIdGroupe = CursorUtil.getColumnIndexOrThrow(cursor, "idGroupe");
            // The maps keyed by idCarte (ajouts, grades, versions, wishes) hold lists; those keyed
            // by idSerie and idIllustrateur hold a single value each, cast later to SerieEntity
            // and IllustrateurEntity; the groupe map uses idGroupe.
            final LongSparseArray _collectionAjouts = new LongSparseArray<>();
            final LongSparseArray _collectionAjoutsGrades = new LongSparseArray<>();
            final LongSparseArray _collectionSeries = new LongSparseArray<>();
            final LongSparseArray _collectionVersions = new LongSparseArray<>();
            final LongSparseArray _collectionGroupes = new LongSparseArray<>();
            final LongSparseArray _collectionIllustrateurs = new LongSparseArray<>();
            final LongSparseArray _collectionWishes = new LongSparseArray<>();
            // First pass: collect the keys of every relation so they can be loaded in bulk
            while(cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = cursor.getLong(_cursorIndexOfIdCarte);
                // Checking containsKey first leaves one list per idCarte, so rows repeating
                // idCarte 7 all end up sharing that list.
                if (!_collectionAjouts.containsKey(_tmpKey)) {
                    _collectionAjouts.put(_tmpKey, new ArrayList<>());
                }
                final long _tmpKey_1;
                _tmpKey_1 = cursor.getLong(_cursorIndexOfIdCarte);
                if (!_collectionAjoutsGrades.containsKey(_tmpKey_1)) {
                    _collectionAjoutsGrades.put(_tmpKey_1, new ArrayList<>());
                }
                final long _tmpKey_2;
                _tmpKey_2 = cursor.getLong(_cursorIndexOfIdSerie);
                // A null placeholder just records idSerie as a key to load; repeated ids overwrite
                // the same null.
                _collectionSeries.put(_tmpKey_2, null);
                final long _tmpKey_3;
                _tmpKey_3 = cursor.getLong(_cursorIndexOfIdCarte);
                if (!_collectionVersions.containsKey(_tmpKey_3)) {
                    _collectionVersions.put(_tmpKey_3, new ArrayList<>());
                }
                final Long _tmpKey_4;
                // NULL idGroupe yields a null Long and no key, because the map's keys unbox to
                // long; those rows receive an empty list later.
                if (cursor.isNull(_cursorIndexOfIdGroupe)) {
                    _tmpKey_4 = null;
                } else {
                    _tmpKey_4 = cursor.getLong(_cursorIndexOfIdGroupe);
                }
                if (_tmpKey_4 != null) {
                    if (!_collectionGroupes.containsKey(_tmpKey_4)) {
                        _collectionGroupes.put(_tmpKey_4, new ArrayList<>());
                    }
                }
                final long _tmpKey_5;
                _tmpKey_5 = cursor.getLong(_cursorIndexOfIdIllustrateur);
                // Same placeholder scheme as idSerie, using idIllustrateur.
                _collectionIllustrateurs.put(_tmpKey_5, null);
                final long _tmpKey_6;
                _tmpKey_6 = cursor.getLong(_cursorIndexOfIdCarte);
                if (!_collectionWishes.containsKey(_tmpKey_6)) {
                    _collectionWishes.put(_tmpKey_6, new ArrayList<>());
                }
            }
            // Moves back before the first row; skipping this would make the second loop end at
            // once and return an empty list.
            cursor.moveToPosition(-1);
            // Each relation is loaded once with every collected key instead of per row. The second
            // loop reads whatever these calls leave in the maps, so they must all finish first.
            CartesDao_Impl.fillAjouts(dao, _collectionAjouts);
            CartesDao_Impl.fillAjoutsGrades(dao, _collectionAjoutsGrades);
            CartesDao_Impl.fillSeries(dao, _collectionSeries);
            CartesDao_Impl.fillVersionsOfCardWithDetails(dao, _collectionVersions);
            CartesDao_Impl.fillGroupesCarte(dao, _collectionGroupes);
            CartesDao_Impl.fillIllustrateurs(dao, _collectionIllustrateurs);
            CartesDao_Impl.fillWishedCards(dao, _collectionWishes);
            // Second pass: build each card and attach its loaded relations
            final ArrayList<CarteDetailedEntity> _result = new ArrayList<CarteDetailedEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
                final CarteExtended _item;
                final int _tmpIdCarte;
                // getInt supplies the entity fields, while the lookups below read the same columns
                // again with getLong to match the long keys used in the first loop.
                _tmpIdCarte = cursor.getInt(_cursorIndexOfIdCarte);
                final int _tmpIdSerie;
                _tmpIdSerie = cursor.getInt(_cursorIndexOfIdSerie);
                final int _tmpTypeId;
                _tmpTypeId = cursor.getInt(_cursorIndexOfTypeId);
                final String _tmpNomCarteFR;
                // A NULL in any of the four text columns is kept as a Java null.
                if (cursor.isNull(_cursorIndexOfNomCarteFR)) {
                    _tmpNomCarteFR = null;
                } else {
                    _tmpNomCarteFR = cursor.getString(_cursorIndexOfNomCarteFR);
                }
                final String _tmpNomCarteFRWithoutAccents;
                if (cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
                    _tmpNomCarteFRWithoutAccents = null;
                } else {
                    _tmpNomCarteFRWithoutAccents = cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
                }
                final String _tmpNomCarteUS;
                if (cursor.isNull(_cursorIndexOfNomCarteUS)) {
                    _tmpNomCarteUS = null;
                } else {
                    _tmpNomCarteUS = cursor.getString(_cursorIndexOfNomCarteUS);
                }
                final String _tmpNumero;
                if (cursor.isNull(_cursorIndexOfNumero)) {
                    _tmpNumero = null;
                } else {
                    _tmpNumero = cursor.getString(_cursorIndexOfNumero);
                }
                final int _tmpRarete;
                _tmpRarete = cursor.getInt(_cursorIndexOfRarete);
                final boolean _tmpWished;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfWished);
                // Any non-zero integer counts as true: 1 gives true, 0 gives false.
                _tmpWished = _tmp != 0;
                final int _tmpSort;
                _tmpSort = cursor.getInt(_cursorIndexOfSort);
                final int _tmpIdIllustrateur;
                _tmpIdIllustrateur = cursor.getInt(_cursorIndexOfIdIllustrateur);
                final int _tmpOrdreAffichage;
                _tmpOrdreAffichage = cursor.getInt(_cursorIndexOfOrdreAffichage);
                final Integer _tmpIdGroupe;
                // Boxed so a NULL idGroupe reaches CarteExtended as null, not as a number.
                if (cursor.isNull(_cursorIndexOfIdGroupe)) {
                    _tmpIdGroupe = null;
                } else {
                    _tmpIdGroupe = cursor.getInt(_cursorIndexOfIdGroupe);
                }
                // Built from the row's own values first; the related values fetched next are
                // wrapped around it.
                _item = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpWished,_tmpSort,_tmpIdIllustrateur,_tmpOrdreAffichage,_tmpIdGroupe);
                final ArrayList _tmpAjoutsCollection = (ArrayList) _collectionAjouts.get(cursor.getLong(_cursorIndexOfIdCarte));
                final ArrayList _tmpAjoutsGradesCollection = (ArrayList) _collectionAjoutsGrades.get(cursor.getLong(_cursorIndexOfIdCarte));
                // Gives null when the fill step left this idSerie's value null; the
                // IllustrateurEntity lookup behaves the same way.
                final SerieEntity _tmpSerieCollection = (SerieEntity) _collectionSeries.get(cursor.getLong(_cursorIndexOfIdSerie));
                final ArrayList _tmpVersionsCollection = (ArrayList) _collectionVersions.get(cursor.getLong(_cursorIndexOfIdCarte));
                final Long _tmpKey_7;
                // Re-reading idGroupe keeps the null case away from the map lookup, since the
                // first-loop key is out of scope.
                if (cursor.isNull(_cursorIndexOfIdGroupe)) {
                    _tmpKey_7 = null;
                } else {
                    _tmpKey_7 = cursor.getLong(_cursorIndexOfIdGroupe);
                }
                final ArrayList _tmpGroupesCollection;
                if (_tmpKey_7 != null) {
                    _tmpGroupesCollection = (ArrayList) _collectionGroupes.get(_tmpKey_7);
                } else {
                    // Without an idGroupe a row gets its own new empty list; with idGroupe 5 every
                    // such row gets the list stored under key 5.
                    _tmpGroupesCollection = new ArrayList<>();
                }
                final IllustrateurEntity _tmpIllustrateurCollection = (IllustrateurEntity) _collectionIllustrateurs.get(cursor.getLong(_cursorIndexOfIdIllustrateur));
                final ArrayList _tmpWishesCollection = (ArrayList) _collectionWishes.get(cursor.getLong(_cursorIndexOfIdCarte));
                final CarteDetailedEntity _item_1 = new CarteDetailedEntity(_item,_tmpAjoutsCollection,_tmpAjoutsGradesCollection,_tmpSerieCollection,_tmpVersionsCollection,_tmpGroupesCollection,_tmpIllustrateurCollection,_tmpWishesCollection);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Executes on return and on any exception, so the cursor closes even when a column
            // lookup or a fill helper throws.
            cursor.close();
        }
    }

    /**
     * Runs `query.release()` only when this object is garbage collected.
     */
    @Override
    public void finalize() {
        query.release();
    }
}
