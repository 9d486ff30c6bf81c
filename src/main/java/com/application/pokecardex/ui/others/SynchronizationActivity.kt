/*
 * Runs a one-shot synchronization screen that uploads locally recorded additions, downloads the
 * world and Japan collections with shared reference data, stores them locally and then opens the
 * main screen. onCreate builds one RxJava chain: an optional rarity-list upgrade, a read of four
 * local addition lists, six zipped network calls, storage of the results, an optional wishlist
 * refresh and a final card query whose success ends the flow. The paused and dataLoaded flags tie
 * that success to the lifecycle, so navigation happens either at once or at the next onResume. A
 * failure shows the error and finishes with a cancelled result two seconds later.
 */
package com.application.pokecardex.ui.others

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.database.JapanSynchronizationManager
import com.application.pokecardex.database.WorldSynchronizationManager
import com.application.pokecardex.database.dao.AjoutsDao
import com.application.pokecardex.database.dao.AjoutsGradesDao
import com.application.pokecardex.database.dao.CartesDao
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SelectionRaretesRepository
import com.application.pokecardex.databinding.SynchronizationLayoutBinding
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.networking.response.CollectionResponse
import com.application.pokecardex.networking.response.GradationResponse
import com.application.pokecardex.networking.response.IllustrateursResponse
import com.application.pokecardex.networking.response.ListsResponse
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.android.gms.analytics.HitBuilders
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SynchronizationActivity : ViewBindingActivity<SynchronizationLayoutBinding>() {

    override val bindingInflater: (LayoutInflater) -> SynchronizationLayoutBinding
        get() = SynchronizationLayoutBinding::inflate

    @Inject
    lateinit var serviceAPI: ServiceAPI
    @Inject
    lateinit var worldSynchronizationManager: WorldSynchronizationManager
    @Inject
    lateinit var japanSynchronizationManager: JapanSynchronizationManager
    @Inject
    lateinit var selectionRaretesRepository: SelectionRaretesRepository
    @Inject
    lateinit var listesRepository: ListesRepository
    @Inject
    lateinit var ajoutsDao: AjoutsDao
    @Inject
    lateinit var cartesDao: CartesDao
    /**
     * The world and Japan addition sources share the AjoutsDao and AjoutsGradesDao types, so each
     * type is injected into two separate fields.
     */
    @Inject
    lateinit var ajoutsJapDao: AjoutsDao
    @Inject
    lateinit var ajoutsGradesDao: AjoutsGradesDao
    @Inject
    lateinit var ajoutsGradesJapDao: AjoutsGradesDao
    @Inject
    lateinit var preferencesManager: PreferencesManager


    /**
     * Set between onPause and onResume; while true, a finished sync only records dataLoaded
     * instead of navigating.
     */
    private var paused = false
    /**
     * Set once the whole chain has succeeded, so onResume can complete navigation that was
     * deferred while the screen was paused.
     */
    private var dataLoaded = false
    private var offline = false
    private var userId = 0
    private var resetWishlist = false

    /**
     * Records the finished sync in preferences and replaces the whole task with MainActivity; it
     * runs either from onAjoutsLoaded or from onResume.
     */
    private fun finishToMain() {
        // Each refresh flag is set to true so the main screens reload collections, lists and the
        // wishlist from the freshly written data.
        preferences.edit()
            .putBoolean(Const.PREF_SYNCHRONIZED, true)
            .putInt(Const.PREF_USER_ID, userId)
            .putBoolean(Const.PREF_SYNC_REQUIRED, false)
            .putBoolean(Const.PREF_REFRESH_COLLECTION, true)
            .putBoolean(Const.PREF_REFRESH_JAPAN_COLLECTION, true)
            .putBoolean(Const.PREF_REFRESH_LISTS, true)
            .putBoolean(Const.PREF_REFRESH_WISHLIST, true)
            .apply()
        preferencesManager.setLastVersion(70009)
        // In offline mode the stored session value is overwritten.
        if (offline) preferences.edit().putString(Const.PREF_SESSION, "").apply()
        val intent = Intent(applicationContext, MainActivity::class.java).apply {
            // Clearing the task removes this screen from the back stack, so back from MainActivity
            // cannot return to a finished sync.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AnalyticsApplication).appComponent.inject(this)

        // These keys must match the ones written by createIntent; a missing extra gives false or
        // 0.
        offline = intent.getBooleanExtra("offline", false)
        userId = intent.getIntExtra("id_user", 0)
        resetWishlist = intent.getBooleanExtra(EXTRA_RESET_WISHLIST, false)

        // A fresh install is detected when the network is up and the stored user id is -1; in that
        // case no local additions are read and empty lists are sent instead.
        val freshInstall = Utils.isNetworkAvailable(this) && preferences.getInt(Const.PREF_USER_ID, 0) == -1

        val ajouts = if (freshInstall) Single.just(emptyList()) else ajoutsDao.getAll()
            .map { list -> list.map { it.toSynchroItem() } }
        val ajoutsGrades = if (freshInstall) Single.just(emptyList()) else ajoutsGradesDao.getAll()
            .map { list -> list.map { it.toSynchroItem() } }
        val ajoutsJap = if (freshInstall) Single.just(emptyList()) else ajoutsJapDao.getAll()
            .map { list -> list.map { it.toSynchroItem() } }
        val ajoutsGradesJap = if (freshInstall) Single.just(emptyList()) else ajoutsGradesJapDao.getAll()
            .map { list -> list.map { it.toSynchroItem() } }

        // Wishlist reset: fetch both wishlists from the server and sync them
        val wishlistSync = if (resetWishlist) {
            // The world wishlist (false) is fetched and stored before the Japan wishlist (true) is
            // requested, so the two run one after the other.
            serviceAPI.getWishlist(false)
                .flatMapCompletable { worldSynchronizationManager.syncWishlist(it) }
                .andThen(serviceAPI.getWishlist(true))
                .flatMapCompletable { japanSynchronizationManager.syncWishlist(it) }
        } else {
            Completable.complete()
        }

        // Upgrade work runs only when the stored version is below 141. For example, 130 adds only
        // the extended rarities, while 100 also adds the default rarities afterwards.
        val version = preferencesManager.getLastVersion()
        val update =
            if (version >= 128 && version >= 141) {
                Completable.complete()
            } else {
                //add rarety list
                preferencesManager.setLastVersion(70009)
                selectionRaretesRepository.addExtendedRaretes().run {
                    if (version < 128) andThen(selectionRaretesRepository.addDefaultRaretes())
                    else this
                }

            }

        // The chain starts on the io scheduler, moves to the main thread only to change the status
        // text, returns to io for database writes and comes back to the main thread for the final
        // result. The disposable is held in compositeDisposable.
        compositeDisposable.add(
            update
                .andThen(Single.zip(ajouts, ajoutsJap, ajoutsGrades, ajoutsGradesJap) { t1, t2, t3, t4 ->
                    GroupedAjouts(t1, t2, t3, t4)
                })
                .flatMap { ajouts -> fetchCollections(this, ajouts) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { collection -> showUpdatingText(this, collection) }
                .observeOn(Schedulers.io())
                .flatMapCompletable { collection -> syncCollectionData(this, collection) }
                .andThen(wishlistSync)
                .andThen(cartesDao.getCartesDetailedBySerie(1).firstOrError())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { onAjoutsLoaded(this, it) },
                    onError = { error -> onSyncError(this, error) })
        )
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Completes navigation that was deferred because the chain finished while the screen was
        // paused.
        if (dataLoaded) {
            finishToMain()
        } else {
            tracker.setScreenName("Synchronization Activity")
            tracker.send(HitBuilders.ScreenViewBuilder().build())
        }
    }

    /**
     * Back is ignored so the user cannot leave while a sync is in progress.
     */
    override fun onBackPressed() {
        // prevent leaving by back button
    }

    /**
     * Field order matches the Single.zip argument order in onCreate and the destructuring in
     * fetchCollections, so reordering any one of them mixes up world and Japan data.
     */
    data class GroupedAjouts(
        val ajouts: List<*>,
        val ajoutsJap: List<*>,
        val ajoutsGrades: List<*>,
        val ajoutsGradesJap: List<*>
    )

    data class GroupedCollection(
        val worldCollection: CollectionResponse,
        val japanCollection: CollectionResponse,
        val gradation: GradationResponse,
        val illustrateurs: List<IllustrateursResponse>,
        val japanIllustrateurs: List<IllustrateursResponse>,
        val listes: ListsResponse
    )

    companion object {

        /**
         * Used as the six-argument combiner for Single.zip, so its parameter order must match the
         * source order in fetchCollections.
         */
        private fun toGroupedCollection(
            worldCollection: CollectionResponse,
            japanCollection: CollectionResponse,
            gradation: GradationResponse,
            illustrateurs: List<IllustrateursResponse>,
            illustrateursJap: List<IllustrateursResponse>,
            listes: ListsResponse
        ) = GroupedCollection(
            worldCollection, japanCollection, gradation, illustrateurs, illustrateursJap, listes
        )

        private fun fetchCollections(
            activity: SynchronizationActivity, ajouts: GroupedAjouts
        ): Single<GroupedCollection> {
            // Destructuring is positional: world requests take the first and third lists, and
            // Japan requests take the second and fourth.
            val (listAjout, listAjoutJap, listAjoutGrades, listAjoutGradesJap) = ajouts
            val world = activity.serviceAPI.getWorldCollection(
                listAjout, listAjoutGrades, activity.offline, activity.userId
            )
            val japan = activity.serviceAPI.getJapanCollection(
                listAjoutJap, listAjoutGradesJap, activity.offline, activity.userId
            )
            val gradationCall = activity.serviceAPI.getGradation()
            val illustrateursCall = activity.serviceAPI.getIllustrateurs(false)
            val illustrateursJapCall = activity.serviceAPI.getIllustrateurs(true)
            val listesCall = activity.serviceAPI.getListes()
            // All six requests must succeed, because an error from any single one fails the zip
            // and skips every later step.
            return Single.zip(
                world,
                japan,
                gradationCall,
                illustrateursCall,
                illustrateursJapCall,
                listesCall,
                ::toGroupedCollection
            )
        }

        /**
         * The collection argument is unused; the call only switches the status text once the
         * downloads have arrived.
         */
        private fun showUpdatingText(
            activity: SynchronizationActivity, collection: GroupedCollection
        ) {
            activity.binding.infoSynchronization.setText(R.string.update_bdd)
        }

        private fun syncCollectionData(
            activity: SynchronizationActivity, collection: GroupedCollection
        ): Completable {
            val (
                worldCollection,
                japanCollection,
                gradationResponse,
                illustrateurs,
                japanIllustrateurs,
                listesResponse,
            ) = collection
            // An exception thrown here inside the flatMapCompletable mapper is routed by RxJava to
            // onError, which ends in onSyncError. The world error is checked first, so it wins
            // when both responses carry one.
            if (worldCollection.error != null) {
                throw Exception(
                    worldCollection.error?.message
                        ?: "Unexpected error on getting world collection data"
                )
            }
            if (japanCollection.error != null) {
                throw Exception(
                    japanCollection.error?.message
                        ?: "Unexpected error on getting japan collection data"
                )
            }
            // World data is stored before Japan data, and the lists are saved last. Both
            // collection syncs receive the same gradation response but their own illustrator list.
            return activity.worldSynchronizationManager.syncCollection(
                worldCollection, gradationResponse, illustrateurs
            )
                .andThen(
                    activity.japanSynchronizationManager.syncCollection(
                        japanCollection, gradationResponse, japanIllustrateurs
                    )
                )
                .andThen(activity.listesRepository.saveListes(listesResponse))
        }

        /**
         * The card list is ignored; success only marks the data as loaded and navigates when the
         * screen is in the foreground.
         */
        private fun onAjoutsLoaded(activity: SynchronizationActivity, list: List<*>) {
            activity.dataLoaded = true
            if (!activity.paused) activity.finishToMain()
        }

        private fun onSyncError(activity: SynchronizationActivity, e: Throwable) {
            activity.showError(e)
            // The Handler is created on the main thread because the error arrives after
            // observeOn(mainThread). The 2000 ms delay leaves the error visible before the
            // activity finishes.
            Handler().postDelayed({
                // The throwable is passed back to the caller as a result extra under
                // "ERROR_THROWABLE", together with RESULT_CANCELED.
                val intent = Intent().apply { putExtra("ERROR_THROWABLE", e) }
                activity.setResult(RESULT_CANCELED, intent)
                activity.finish()
            }, 2000)
        }

        private const val EXTRA_RESET_WISHLIST = "EXTRA_RESET_WISHLIST"

        /**
         * Builds the launch intent. The "offline", "id_user" and EXTRA_RESET_WISHLIST extras are
         * the ones onCreate reads, and resetWishlist defaults to false.
         */
        fun createIntent(context: Context, annuler: Boolean, offline: Boolean, userId: Int, resetWishlist: Boolean = false): Intent {
            return Intent(context, SynchronizationActivity::class.java).apply {
                putExtra(EXTRA_RESET_WISHLIST, resetWishlist)
                putExtra("annuler", annuler)
                putExtra("offline", offline)
                putExtra("id_user", userId)
            }
        }
    }
}
