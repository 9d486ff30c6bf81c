/*
 * Sets up the app process at start: purchases, remote config, the dependency component and its
 * injected fields, the theme, analytics, an RxJava error handler, background sync work and
 * notification channels. The remote config base_url picks the environment module. When a live
 * update changes it, the component is rebuilt and every injected field is replaced. Workers read
 * those fields only when they are created. Values from wishlistUpdated and purchase callbacks
 * reach the companion helpers, which store preferences and schedule wishlist saves, while
 * updateEntitlements posts the pro and plus flags to the injected LiveData.
 */
package com.application.pokecardex.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.billing.EntitlementUtils
import com.application.pokecardex.billing.SyncPurchaseError
import com.application.pokecardex.dagger.AppComponent
import com.application.pokecardex.dagger.ApplicationModule
import com.application.pokecardex.dagger.DaggerAppComponent
import com.application.pokecardex.dagger.EnvModule
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.MyWorkerFactory
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.networking.SyncAutoWorker
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.syncPurchasesWith
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AnalyticsApplication: MultiDexApplication(), Configuration.Provider, UpdatedCustomerInfoListener {

    companion object {
        /**
         * Wraps the purchase SDK message in SyncPurchaseError so that Crashlytics records it as a
         * non-fatal exception.
         */
        private fun reportPurchaseError(purchasesError: PurchasesError) {
            Firebase.crashlytics.recordException(SyncPurchaseError(purchasesError.message))
        }

        /**
         * Runs only after a successful sync started in onCreate; it stores the synced mark and
         * does not read customerInfo.
         */
        private fun onPurchasesSynced(application: AnalyticsApplication, customerInfo: CustomerInfo) {
            application.preferencesManager.setPurchasesSynced()
        }

        /**
         * Installed as the global RxJava error handler; the NOT_HANDLED key is set before
         * recording, so every such report carries it.
         */
        private fun logUnhandledError(throwable: Throwable) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("NOT_HANDLED", "NOT_HANDLED")
            crashlytics.recordException(throwable)
        }

        /**
         * Gets every value of wishlistUpdated. The value is stored first, and only true schedules
         * saves, with force false. The user id falls back to 0 when PREF_USER_ID is unset.
         */
        private fun applyProStatus(application: AnalyticsApplication, enabled: Boolean) {
            application.preferencesManager.setWishlistUpdated(enabled)
            // A change is saved on the server at once (both zones), not only at the log out.
            if (enabled) scheduleWishlistSaves(WorkManager.getInstance(application), application.prefs.getInt(Const.PREF_USER_ID, 0), false)
        }

        /**
         * Supplying this as onError keeps subscription errors away from the global RxJava handler.
         */
        private fun ignoreError(throwable: Throwable) {
            // Do nothing
        }
    }

    /**
     * Stays null until the first getTracker call creates it.
     */
    private var tracker: Tracker? = null
    /**
     * Assigned in onCreate; getTracker throws UninitializedPropertyAccessException if it is called
     * before then.
     */
    lateinit var sAnalytics: GoogleAnalytics
    /**
     * Replaced when base_url changes, so any holder of an older reference keeps the old graph.
     */
    lateinit var appComponent: AppComponent
    @Inject lateinit var preferencesManager: PreferencesManager
    @Inject lateinit var wishListRepository: WishListRepository
    @Inject lateinit var ajoutsRepository: AjoutsRepository
    @Inject lateinit var ajoutsGradesRepository: AjoutsGradesRepository
    @Inject lateinit var serviceAPI: ServiceAPI
    /**
     * Written by updateEntitlements; true when either pro or plus is active.
     */
    @Inject lateinit var proActive: MutableLiveData<Boolean>
    @Inject lateinit var plusActive: MutableLiveData<Boolean>
    @Inject lateinit var prefs: SharedPreferences
    @Inject lateinit var wishlistUpdated: BehaviorSubject<Boolean>

    /**
     * Each read builds a new Configuration, and its factory reads the injected fields only inside
     * createWorker.
     */
    override val workManagerConfiguration: Configuration
        get() {
            return Configuration.Builder()
                .setMinimumLoggingLevel(4)
                .setWorkerFactory(
                    DelegatingWorkerFactory().also {
                        // Each worker gets the objects of the component of the moment (a new base_url rebuilds them).
                        it.addFactory(object : WorkerFactory() {
                            override fun createWorker(context: Context, name: String, params: WorkerParameters) =
                                MyWorkerFactory(wishListRepository, ajoutsRepository, ajoutsGradesRepository, serviceAPI, prefs).createWorker(context, name, params)
                        })
                    }
                )
                .build()
        }

    /**
     * Pro covers both tiers. With only plus active, both flags become true; with only pro,
     * proActive is true and plusActive false. postValue lets this run off the main thread.
     */
    fun updateEntitlements(info: CustomerInfo) {
        EntitlementUtils.getEntitlementStatus(info).also {
            proActive.postValue(it.hasPro() || it.hasPlus())
            plusActive.postValue(it.hasPlus())
        }
    }

    fun createNotificationChannel(id: String, name: String, descriptionText: String) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = 3
            val channel = NotificationChannel(id, name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Synchronized so that concurrent first calls create a single tracker from
     * R.xml.tracker_config.
     */
    @Synchronized
    fun getTracker(): Tracker? {
        if (tracker == null) {
            tracker = sAnalytics.newTracker(R.xml.tracker_config);
        }
        return tracker
    }

    override fun onCreate() {
        super.onCreate()

        // Purchases must be configured here, before Purchases.sharedInstance is read further down.
        val configuration = PurchasesConfiguration.Builder(this, "goog_REVENUECAT_API_KEY").build()
        Purchases.configure(configuration)

        val remoteConfig = Firebase.remoteConfig
        remoteConfig.apply {
            // fetchAndActivate runs asynchronously, so the base_url read below sees the defaults
            // or values activated on an earlier start.
            setDefaultsAsync(R.xml.remote_config_defaults)
            fetchAndActivate()
            addOnConfigUpdateListener(object : ConfigUpdateListener {

                override fun onUpdate(configUpdate: ConfigUpdate) {
                    // Only a base_url change rebuilds the graph. activate must complete before
                    // getString returns the new value, which is why the rebuild runs in its
                    // listener.
                    if (configUpdate.updatedKeys.contains("base_url")) {
                        remoteConfig.activate().addOnCompleteListener { task ->
                            appComponent = DaggerAppComponent.builder()
                                .setApplicationModule(ApplicationModule(this@AnalyticsApplication))
                                .setEnvModule(EnvModule(remoteConfig.getString("base_url")))
                                .build()
                            // Re-injection overwrites every @Inject field, including
                            // preferencesManager, both LiveData flags and wishlistUpdated.
                            appComponent.inject(this@AnalyticsApplication)
                            // The new component's wishlistUpdated is another subject: it is watched too.
                            wishlistUpdated.subscribeBy(
                                onNext = { applyProStatus(this@AnalyticsApplication, it) },
                                onError = { ignoreError(it) }
                            )
                        }
                    }
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    //Do nothing
                }
            })
        }
        // An empty active base_url falls back to the fixed default host.
        val env = remoteConfig.getString("base_url").run {
            if (isEmpty()) "https://www.collector.example" else this
        }
        appComponent = DaggerAppComponent.builder()
            .setApplicationModule(ApplicationModule(this))
            .setEnvModule(EnvModule(env))
            .build()
        // Must come before any use of the @Inject fields below, starting with preferencesManager
        // on the next lines.
        appComponent.inject(this)

        Purchases.sharedInstance.apply {
            // From here on, each customer info update arrives in onReceived.
            this.updatedCustomerInfoListener = this@AnalyticsApplication
        }
        // Runs only while preferences say a sync is still needed. Success stores the synced mark;
        // failure is only reported, so the check holds on the next start.
        if (preferencesManager.shouldSyncPurchases()) {
            Purchases.sharedInstance.syncPurchasesWith(
                onError = { purchasesError ->
                    reportPurchaseError(purchasesError)
                },
                onSuccess = {
                    onPurchasesSynced(this, it)
                }
            )
        }

        preferencesManager.getNightMode().also {
            AppCompatDelegate.setDefaultNightMode(it)// Update theme
        }

        sAnalytics = GoogleAnalytics.getInstance(this)

        // Errors that reach no subscriber go to Crashlytics instead of RxJava's default handling.
        RxJavaPlugins.setErrorHandler { throwable ->
            logUnhandledError(throwable)
        }

        WorkManager.getInstance(this).apply {
            // Wishlist saves still pending from an earlier run are dropped on each start.
            cancelAllWorkByTag("TAG_WISHLIST_JAP")
            cancelAllWorkByTag("TAG_WISHLIST_WORLD")

            // cancelAllWork runs before the two sync jobs are enqueued below, so a reset still
            // leaves them queued.
            if (preferencesManager.shouldResetWork()) {
                cancelAllWork()
            }

            // REPLACE restarts each daily job on every launch, so the 24-hour period counts from
            // the latest start. Both jobs run SyncAutoWorker and differ only in EXTRA_LANG.
            enqueueUniquePeriodicWork(
                "TAG_SYNC_JAP",
                ExistingPeriodicWorkPolicy.REPLACE,
                PeriodicWorkRequestBuilder<SyncAutoWorker>(24, TimeUnit.HOURS)
                .setInputData(workDataOf("EXTRA_LANG" to "JAPAN"))
                .addTag("TAG_SYNC_JAP")
                .build()
            )
            enqueueUniquePeriodicWork(
                "TAG_SYNC_WORLD",
                ExistingPeriodicWorkPolicy.REPLACE,
                PeriodicWorkRequestBuilder<SyncAutoWorker>(24, TimeUnit.HOURS)
                    .setInputData(workDataOf("EXTRA_LANG" to "WORLD"))
                    .addTag("TAG_SYNC_WORLD")
                    .build()
            )
        }

        // subscribeOn only moves the subscribing itself to io; applyProStatus runs on whichever
        // thread the subject emits on.
        wishlistUpdated.subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = {applyProStatus(this, it)},
                onError = {ignoreError(it)}
            )
        // Both channels are created on every start; below API 26 these calls do nothing.
        createNotificationChannel("NEWS_CHANNEL_ID", getString(R.string.channel_news_name), getString(R.string.channel_news_description))
        createNotificationChannel("RELEASES_CHANNEL_ID", getString(R.string.channel_releases_name), getString(R.string.channel_releases_description))
        // The topic name reuses the news channel id string.
        Firebase.messaging.subscribeToTopic("NEWS_CHANNEL_ID")
    }

    /**
     * RevenueCat callback registered in onCreate; each new CustomerInfo refreshes the pro and plus
     * flags.
     */
    override fun onReceived(customerInfo: CustomerInfo) {
        updateEntitlements(customerInfo)
    }

}
