/*
 * Reads and writes the user's collection rows in the ajouts table and, separately, the
 * ajouts_social table. Each row names a card, version, language and condition, along with a
 * quantity and a sync state. Calls come in three styles: blocking calls, RxJava types that run
 * when subscribed, and a Flow. addAjoutsForCards runs from a coroutine and awaits findByCarte
 * followed by updateAsync or insertAllAsync for each card. replaceAll applies a delete list and an
 * upsert list that were prepared beforehand.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutSocialEntity
import com.application.pokecardex.database.entity.CarteEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingleOrNull

@Dao
interface AjoutsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(modeles: List<AjoutEntity>)

    /**
     * Matches on cardId, so every row of that card is removed, whatever its version, language or
     * condition.
     */
    @Query("DELETE FROM ajouts WHERE cardId = :id")
    fun deleteById(id: Int): Completable

    /**
     * deleteAll, clearTable and clearCache all run the same statement and empty the whole table.
     */
    @Query("DELETE FROM ajouts")
    fun deleteAll()

    @Query("DELETE FROM ajouts")
    fun clearTable()

    @Query("DELETE FROM ajouts")
    fun clearCache()

    @Query("SELECT * FROM ajouts")
    fun getAll(): Single<List<AjoutEntity>>

    @Upsert
    fun upsertAll(items: List<AjoutEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllAsync(items: List<AjoutEntity>): Completable

    @Query("SELECT * FROM ajouts")
    fun observeAll(): Observable<List<AjoutEntity>>

    /**
     * Matches the row id, not the card id.
     */
    @Query("SELECT * FROM ajouts WHERE id = :id")
    fun observeById(id: Long): Observable<AjoutEntity?>

    /**
     * Completes empty when no row has this exact combination of card, version, language and
     * condition.
     */
    @Query("SELECT * FROM ajouts WHERE cardId = :idCarte AND versionId = :versionId AND langueId = :langueId AND etatId = :etat")
    fun findByCarte(idCarte: Int, versionId: Int, langueId: Int, etat: Int): Maybe<AjoutEntity>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAsync(entity: AjoutEntity): Completable

    /**
     * The cards are handled one after another, and each lookup and write is awaited before the
     * next card begins. No transaction wraps the loop, so a failure partway keeps the changes
     * already made for earlier cards.
     */
    suspend fun addAjoutsForCards(
        cards: List<CarteEntity>,
        quantite: Int,
        langueId: Int,
        versionId: Int,
        etat: Int,
    ) {
        // upsert all

        cards.forEach { carte ->
            val existingAjout = findByCarte(carte.idCarte, versionId, langueId, etat).awaitSingleOrNull()

            if (existingAjout != null) {
                // The quantity is capped at 255, so 200 existing plus 100 added stores 255.
                val newQuantite = (existingAjout.quantite + quantite).coerceAtMost(255)
                // A state of -1 stays -1, and every other state, including 3, becomes 0 after the
                // change.
                val newSyncState = if (existingAjout.isSynchronized == -1) -1 else 0
                updateAsync(
                    existingAjout.copy(
                        quantite =  newQuantite,
                        isSynchronized = newSyncState,
                    )
                ).await()
            } else {
                // New rows start with sync state -1 and hold exactly the quantity passed in.
                val newAjout = AjoutEntity(
                    id = 0,
                    cardId = carte.idCarte,
                    versionId = versionId,
                    etatId = etat,
                    langueId = langueId,
                    quantite = quantite,
                    isSynchronized = -1,
                )
                // Insertion uses REPLACE, so a conflicting key overwrites the existing row.
                insertAllAsync(listOf(newAjout)).await()
            }
        }
    }

    @Delete
    fun deleteList(cards: List<AjoutEntity>)

    @Query("SELECT COUNT(*) FROM ajouts")
    fun getCount(): Single<Int>

    @Upsert
    fun updateList(cards: List<AjoutEntity>)

    /**
     * Runs as one transaction, so the deletes and upserts are committed together or rolled back
     * together.
     */
    @Transaction
    fun replaceAll(toDelete: List<AjoutEntity>, toUpdate: List<AjoutEntity>) {
        // Supprimer les éléments non présents
        deleteList(toDelete)

        // Upsert des éléments modifiés ou insérables
        updateList(toUpdate)
    }

    @Query("SELECT * FROM ajouts")
    fun flowAll(): Flow<List<AjoutEntity>>


    @Query("DELETE FROM ajouts")
    fun deleteAllAsync(): Completable

    @Query("SELECT COUNT(*) FROM ajouts")
    fun countAll(): Single<Int>

    /**
     * Only rows in sync state 0 are deleted, and rows in every other state remain.
     */
    @Query("DELETE FROM ajouts WHERE isSynchronized = 0")
    fun clearAsync(): Completable

    /**
     * Counts rows whose card and version pair is in the given list, excluding every pair that also
     * has a row with sync 3. A pair is given as "cardId-versionId".
     */
    @Query(
        """
    SELECT COUNT(*)
    FROM ajouts
    WHERE (cardId || '-' || versionId) IN (:cardToVersionIds)
      AND (cardId || '-' || versionId) NOT IN (
          SELECT cardId || '-' || versionId
          FROM ajouts
          WHERE isSynchronized = 3
      )
    """
    )
    /**
     * For example, "12-3" matches rows with cardId 12 and versionId 3. If any row of 12-3 has sync
     * state 3, no row of that pair is counted.
     */
    fun countMatching(cardToVersionIds: List<String>): Single<Int>

    /**
     * A friend's collection (ajouts_social), kept apart from the user's own rows.
     */
    @Query("DELETE FROM ajouts_social")
    fun clearSocial()

    /**
     * REPLACE overwrites a social row whose key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllSocial(items: List<AjoutSocialEntity>)

    @Query("SELECT COUNT(*) FROM ajouts_social")
    fun countSocial(): Single<Int>

}
