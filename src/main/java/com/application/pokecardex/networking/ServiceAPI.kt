/*
 * Sits between the app and PokecardexAPI: each method builds the matching request body, mostly
 * from the context, and returns the API's Rx stream or suspend result unchanged, so callers
 * subscribe and handle errors themselves. Zone-dependent calls turn a Boolean or LangTheme into
 * the server name through server. getScansSizes reads the zone at call time, and with no zone
 * chosen it asks WORLD.
 */
package com.application.pokecardex.networking

import android.content.Context
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.request.BodyAnnonce
import com.application.pokecardex.networking.request.BodyDeleteAccount
import com.application.pokecardex.networking.request.BodyGenerateFriendCode
import com.application.pokecardex.networking.request.BodyGetCollectionUser
import com.application.pokecardex.networking.request.BodyGetWishlist
import com.application.pokecardex.networking.request.BodyGradation
import com.application.pokecardex.networking.request.BodyIllustrateurs
import com.application.pokecardex.networking.request.BodyInscription
import com.application.pokecardex.networking.request.BodyLists
import com.application.pokecardex.networking.request.BodyLogin
import com.application.pokecardex.networking.request.BodyProfile
import com.application.pokecardex.networking.request.BodySaveWishlist
import com.application.pokecardex.networking.request.BodyScans
import com.application.pokecardex.networking.request.BodySynchronisation
import com.application.pokecardex.networking.request.BodyUpdateUserParameters
import com.application.pokecardex.networking.request.RequestPostBody
import com.application.pokecardex.networking.response.AnnonceResponse
import com.application.pokecardex.networking.response.CollectionResponse
import com.application.pokecardex.networking.response.CollectionUserResponse
import com.application.pokecardex.networking.response.DeleteAccountResponse
import com.application.pokecardex.networking.response.FriendCodeResponse
import com.application.pokecardex.networking.response.GetWishlistResponse
import com.application.pokecardex.networking.response.GradationResponse
import com.application.pokecardex.networking.response.IllustrateursResponse
import com.application.pokecardex.networking.response.InscriptionResponse
import com.application.pokecardex.networking.response.ListsResponse
import com.application.pokecardex.networking.response.LoginResponse
import com.application.pokecardex.networking.response.NewsResponse
import com.application.pokecardex.networking.response.ProfileResponse
import com.application.pokecardex.networking.response.SaveWishlistResponse
import com.application.pokecardex.networking.response.ScansResponse
import com.application.pokecardex.networking.response.SynchroAutoResponse
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Builds the request bodies (they read the user's id and salt from the preferences) and calls the
 * server. The server of a zone is named "WORLD" or "JAPAN".
 */
class ServiceAPI(
    private val api: PokecardexAPI,
    private val context: Context,
    private val preferencesManager: PreferencesManager,
) {

    /**
     * Any false value, including a zone other than JAPAN, selects WORLD.
     */
    private fun server(isJapan: Boolean) = if (isJapan) "JAPAN" else "WORLD"

    /**
     * Returns the API's Observable untouched; no credentials are stored here.
     */
    fun login(username: String, password: String): Observable<LoginResponse> =
        api.login(BodyLogin(context, username, password))

    /**
     * register and login return Observable while most other calls return Single, so callers of
     * these two take their reply as a stream.
     */
    fun register(username: String, password: String, email: String): Observable<InscriptionResponse> =
        api.inscribe(BodyInscription(context, username, password, email))

    fun deleteAccount(password: String): Single<DeleteAccountResponse> =
        api.deleteAccount(BodyDeleteAccount(context, password))

    /**
     * getWorldCollection and getJapanCollection differ only in the server name; offline and userId
     * go into the body as given.
     */
    fun getWorldCollection(ajouts: List<*>, ajoutsGrades: List<*>, offline: Boolean, userId: Int): Single<CollectionResponse> =
        api.synchronise(BodySynchronisation(context, ajouts, ajoutsGrades, server(false), offline, userId))

    fun getJapanCollection(ajouts: List<*>, ajoutsGrades: List<*>, offline: Boolean, userId: Int): Single<CollectionResponse> =
        api.synchronise(BodySynchronisation(context, ajouts, ajoutsGrades, server(true), offline, userId))

    /**
     * Uploads the pending additions and graded additions of one zone.
     */
    fun synchroAuto(ajouts: List<*>, ajoutsGrades: List<*>, langTheme: LangTheme): Observable<SynchroAutoResponse> =
        api.synchroAuto(
            BodySynchronisation(
                context, RequestPostBody.SYNCHRONISATION_AUTO, ajouts, ajoutsGrades, server(langTheme == LangTheme.JAPAN)
            )
        )

    /**
     * Grading data is not per zone: the body takes only the context.
     */
    fun getGradation(): Single<GradationResponse> = api.getGradation(BodyGradation(context))

    /** The scanner's database: each card's picture hash. */
    suspend fun downloadDb() = api.downloadDb()

    /**
     * Illustrators are fetched per zone through the same server name.
     */
    fun getIllustrateurs(isJapan: Boolean): Single<List<IllustrateursResponse>> =
        api.getIllustrateurs(BodyIllustrateurs(context, server(isJapan)))

    /**
     * Lists are not per zone: no server name is sent.
     */
    fun getListes(): Single<ListsResponse> = api.getLists(BodyLists(context))

    /**
     * Sent without a body, unlike the calls around it.
     */
    fun getNews(): Single<NewsResponse> = api.getNews()

    /**
     * BodyAnnonce is built without the context.
     */
    fun getAnnonce(): Observable<AnnonceResponse> = api.getAnnonce(BodyAnnonce())

    fun getCollectionUser(friendCode: String): Single<CollectionUserResponse> =
        api.getCollectionUser(BodyGetCollectionUser(context, friendCode))

    fun generateFriendCode(): Single<FriendCodeResponse> = api.generateFriendCode(BodyGenerateFriendCode(context))

    fun getUserProfile(): Single<ProfileResponse> = api.getUserProfile(BodyProfile(context))

    /**
     * A suspend call: it returns what api.updateUserParameters returns, on the caller's coroutine.
     */
    suspend fun updateUserParameters(shareCollection: Boolean) =
        api.updateUserParameters(BodyUpdateUserParameters(context, shareCollection))

    /**
     * Wishlists are read per zone; saveWishlists sends them back to the same server name for the
     * same flag.
     */
    fun getWishlist(isJapan: Boolean): Single<GetWishlistResponse> =
        api.getWishlists(BodyGetWishlist(context, server(isJapan)))

    /**
     * The three lists and userId go into the body unchanged; the zone flag picks the server.
     */
    fun saveWishlists(
        wishlists: List<*>,
        cardsInWishlist: List<*>,
        wishedCards: List<*>,
        isJapan: Boolean,
        userId: Int
    ): Single<SaveWishlistResponse> =
        api.saveWishlists(BodySaveWishlist(context, wishlists, cardsInWishlist, wishedCards, server(isJapan), userId))

    /**
     * Scan sizes of a bloc's series on the zone chosen in the preferences.
     */
    fun getScansSizes(idBloc: Int): Observable<ScansResponse> =
        api.getScansSizes(BodyScans(context, idBloc, server(preferencesManager.getLangTheme() == LangTheme.JAPAN)))
}
