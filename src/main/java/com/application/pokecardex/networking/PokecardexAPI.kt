/*
 * Declares the Retrofit endpoints of the card web service, all under /webservice_v4, which
 * Retrofit turns into HTTP calls from these annotations. Most calls take a request-body object
 * serialized as the POST body and return RxJava Single or Observable types that run only when
 * subscribed. The two downloads are marked @Streaming so their bodies are read from the network as
 * consumed rather than buffered in memory. The remaining suspend functions are called from
 * coroutines and throw on failure instead of emitting an error.
 */
package com.application.pokecardex.networking

import com.application.pokecardex.networking.request.BodyAnnonce
import com.application.pokecardex.networking.request.BodyDeleteAccount
import com.application.pokecardex.networking.request.BodyDownload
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

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming

interface PokecardexAPI {

    /**
     * The leading slash makes each path absolute, so it replaces any path segment in the base URL
     * and keeps only its scheme and host.
     */
    @POST("/webservice_v4/delete_account")
    fun deleteAccount(@Body deleteAccountBody: BodyDeleteAccount): Single<DeleteAccountResponse>

    /**
     * Through the RxJava adapter an Observable emits the single parsed response and then
     * completes; a non-2xx status arrives as an HttpException error.
     */
    @POST("/webservice_v4/sizes_scans")
    fun getScansSizes(@Body scanBody: BodyScans): Observable<ScansResponse>

    @POST("/webservice_v4/collection")
    fun getCollectionUser(@Body collectionUserBody: BodyGetCollectionUser): Single<CollectionUserResponse>

    @POST("/webservice_v4/generate_friend_code")
    fun generateFriendCode(@Body generateFriendCode: BodyGenerateFriendCode): Single<FriendCodeResponse>

    /**
     * Shares its endpoint and body type with synchroAuto below; only the parsed response type and
     * the Rx wrapper differ.
     */
    @POST("/webservice_v4/synchronisation")
    fun synchronise(@Body synchronisationBody: BodySynchronisation): Single<CollectionResponse>

    @POST("/webservice_v4/get_wishlists")
    fun getWishlists(@Body wishListBody: BodyGetWishlist): Single<GetWishlistResponse>

    @POST("/webservice_v4/lists")
    fun getLists(@Body bodyLists: BodyLists): Single<ListsResponse>

    @POST("/webservice_v4/save_wishlists")
    fun saveWishlists(@Body saveWishlistsBody: BodySaveWishlist): Single<SaveWishlistResponse>

    @POST("/webservice_v4/inscription")
    fun inscribe(@Body bodyInscription: BodyInscription): Observable<InscriptionResponse>

    @POST("/webservice_v4/annonce")
    fun getAnnonce(@Body bodyannonce: BodyAnnonce): Observable<AnnonceResponse>

    /**
     * The only plain GET returning parsed data; it sends no body, so the request needs no
     * parameters.
     */
    @GET("/webservice_v4/news")
    fun getNews(): Single<NewsResponse>

    /**
     * The response is parsed as a JSON array, each element becoming one IllustrateursResponse.
     */
    @POST("/webservice_v4/illustrateurs")
    fun getIllustrateurs(@Body bodyIllustrateurs: BodyIllustrateurs): Single<List<IllustrateursResponse>>

    /**
     * Same POST as synchronise, parsed into SynchroAutoResponse and exposed as an Observable.
     */
    @POST("/webservice_v4/synchronisation")
    fun synchroAuto(@Body synchroBody: BodySynchronisation): Observable<SynchroAutoResponse>

    @POST("/webservice_v4/gradation")
    fun getGradation(@Body bodyGradation: BodyGradation): Single<GradationResponse>

    /**
     * Returning Response keeps the status code available without throwing on non-2xx, and the
     * streamed body stays open until the caller reads or closes it.
     */
    @Streaming
    @GET("/webservice_v4/download_db")
    suspend fun downloadDb(): Response<ResponseBody>

    /**
     * Function to get user login information
     *
     * @param bodyLogin login request body
     * @return observable with the login response
     */
    @POST("/webservice_v4/connexion")
    fun login(@Body bodyLogin: BodyLogin): Observable<LoginResponse>

    /**
     * A raw Call is not sent until the caller runs execute or enqueue, and it can be cancelled
     * mid-download; the streamed body must be closed after reading.
     */
    @Streaming
    @POST("/webservice_v4/download_zip")
    fun downloadZip(@Body bodyDownload: BodyDownload): Call<ResponseBody>

    /**
     * With no return type the response body is discarded, while a non-2xx status still throws an
     * HttpException to the caller.
     */
    @POST("/webservice_v4/update_user_parameters")
    suspend fun updateUserParameters(@Body updateUserParametersBody: BodyUpdateUserParameters)

    /**
     * Single emits exactly one ProfileResponse or an error.
     */
    @POST("/webservice_v4/user_profile")
    fun getUserProfile(@Body bodyUserProfile: BodyProfile): Single<ProfileResponse>
}
