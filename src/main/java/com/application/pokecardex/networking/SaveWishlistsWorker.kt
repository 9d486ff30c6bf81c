/*
 * Runs as a WorkManager job that uploads the local wishlists to the server and reports success or
 * failure from the server's reply. createWork first checks the input data and preferences to
 * decide whether to upload at all. If it proceeds, it loads the wishlist triple from the
 * repository, sends it through ServiceAPI and maps the response to a work result.
 */
package com.application.pokecardex.networking

import android.content.Context
import android.content.SharedPreferences
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.networking.response.SaveWishlistResponse
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * The extra constructor dependencies mean WorkManager's default reflective factory, which passes
 * only a Context and WorkerParameters, cannot create this worker.
 */
class SaveWishlistsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val wishListRepository: WishListRepository,
    private val serviceAPI: ServiceAPI,
    private val prefs: SharedPreferences
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {

        val language = inputData.getString("EXTRA_LANG")
        // valueOf throws IllegalArgumentException for a name outside LangTheme; a missing language
        // falls back to WORLD.
        val pokedex = LangTheme.valueOf(language ?: "WORLD")
        val forceSave = inputData.getBoolean("EXTRA_FORCE_SAVE", false)

        // A stored id of -1 skips the upload and reports success; a missing id reads as 0 and does
        // not skip.
        if (prefs.getInt(Const.PREF_USER_ID, 0) == -1) {
            return Single.just(Result.success())
        }

        // Nothing to save unless forced or the wishlists were flagged in the preferences
        if (!forceSave && !prefs.getBoolean(Const.WISHLISTS_MODIFIED, false)) {
            return Single.just(Result.success())
        }

        return wishListRepository.loadWishlistBundle(pokedex)
            .flatMap { combineWishlists(this, pokedex, it) }
            .map { response -> response.toWorkResult() }
    }

    companion object {
        private fun combineWishlists(
            worker: SaveWishlistsWorker,
            langTheme: LangTheme,
            wishlists: Triple<*, *, *>
        ): SingleSource<SaveWishlistResponse> {

            // The unchecked casts throw ClassCastException for non-list items inside flatMap,
            // which turns into an error of the returned Single.
            val lists = wishlists.first as List<*>
            val cardsInWishlist = wishlists.second as List<*>
            val wishedCards = wishlists.third as List<*>

            // Nothing to upload, so no request is made and an empty response is returned.
            return if (lists.isEmpty() && cardsInWishlist.isEmpty() && wishedCards.isEmpty()) {
                Single.just(SaveWishlistResponse())
            } else {
                worker.serviceAPI.saveWishlists(
                    lists,
                    cardsInWishlist,
                    wishedCards,
                    langTheme == LangTheme.JAPAN,
                    worker.inputData.getInt("EXTRA_USER_ID", worker.prefs.getInt(Const.PREF_USER_ID, 0))
                )
            }
        }

        /**
         * A present error gives failure, not retry, so WorkManager does not reschedule this run.
         */
        private fun SaveWishlistResponse.toWorkResult(): ListenableWorker.Result =
            if (error == null) ListenableWorker.Result.success() else ListenableWorker.Result.failure()
    }
}
