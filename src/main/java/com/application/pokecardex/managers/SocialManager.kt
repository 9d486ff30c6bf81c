package com.application.pokecardex.managers

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.AjoutsDao
import com.application.pokecardex.database.dao.AjoutsGradesDao
import com.application.pokecardex.database.dao.CartesDao
import com.application.pokecardex.database.entity.AjoutGradeSocialEntity
import com.application.pokecardex.database.entity.AjoutSocialEntity
import com.application.pokecardex.networking.response.CollectionUserResponse
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst

/**
 * Each pair of DAOs serves two separate data sets, one read for LangTheme.WORLD and the other for
 * every other theme.
 */
class SocialManager(
    private val ajouts: AjoutsDao,
    private val ajoutsJap: AjoutsDao,
    private val ajoutsGrades: AjoutsGradesDao,
    private val ajoutsGradesJap: AjoutsGradesDao,
    private val cartes: CartesDao,
    private val cartesJap: CartesDao,
    private val preferencesManager: PreferencesManager,
) {

    suspend fun getAjoutsSocial(theme: LangTheme) = when (theme) {
        LangTheme.WORLD -> {
            ajouts.countSocial().await()
        }
        else -> {
            ajoutsJap.countSocial().await()
        }
    }

    /**
     * Waits for the first emission of the observed query only, so later changes to the data are
     * not seen by the caller.
     */
    suspend fun getCards(id: Int, theme: LangTheme) = when (theme) {
        LangTheme.WORLD -> {
            cartes.getCartesDetailedSocialBySerie(id).awaitFirst().map { it.toCarteDetailedEntity() }
        }
        else -> {
            cartesJap.getCartesDetailedSocialBySerie(id).awaitFirst().map { it.toCarteDetailedEntity() }
        }
    }

    suspend fun getCarte(id: Int, theme: LangTheme) = when (theme) {
        LangTheme.WORLD -> {
            cartes.getCarteDetailedSocial(id).await().toCarteDetailedEntity()
        }
        else -> {
            cartesJap.getCarteDetailedSocial(id).await().toCarteDetailedEntity()
        }
    }

    /**
     * The friend's graded cards of the zone, each with its card, version and grade.
     */
    suspend fun getGradedCards(theme: LangTheme) = when (theme) {
        LangTheme.WORLD -> {
            ajoutsGrades.getCardIdsSocial().await()
        }
        else -> {
            ajoutsGradesJap.getCardIdsSocial().await()
        }
    }.flatMap { getCarte(it, theme).ajoutsGrades }

    /**
     * Replaces the friend's collection held in the social tables; the user's own rows stay. Runs
     * synchronously with no transaction shown, so a failure partway can leave some tables cleared
     * and others unfilled.
     */
    fun replaceCollection(collectionResponse: CollectionUserResponse) {
        // All four social tables are cleared before any insert, so rows absent from the response do
        // not survive the replace.
        ajoutsJap.clearSocial()
        ajoutsGradesJap.clearSocial()
        ajouts.clearSocial()
        ajoutsGrades.clearSocial()
        // Id 0 is passed for every row, so ids come from the entity's insert handling rather than
        // the response.
        ajoutsGrades.insertAllSocial(collectionResponse.ajoutsGrades.map { AjoutGradeSocialEntity(0, it.cardId, it.versionId, it.langueId, it.idNotation, it.qualifier, it.comment) })
        // Each ajout is a list of five ints; the value at index 2 is passed last
        ajouts.insertAllSocial(collectionResponse.ajouts.map { AjoutSocialEntity(0, it[0], it[1], it[3], it[4], it[2]) })
        ajoutsGradesJap.insertAllSocial(collectionResponse.ajoutsGradesJap.map { AjoutGradeSocialEntity(0, it.cardId, it.versionId, it.langueId, it.idNotation, it.qualifier, it.comment) })
        // Same five-int layout as the other ajouts list, so index 2 again goes last.
        ajoutsJap.insertAllSocial(collectionResponse.ajoutsJap.map { AjoutSocialEntity(0, it[0], it[1], it[3], it[4], it[2]) })
    }
}
