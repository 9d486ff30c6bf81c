/*
 * Gives every activity the injected preferences, a bag of subscriptions cleared in onDestroy, the
 * analytics tracker fetched in onCreate, and toolbar helpers. The preferences field is lateinit,
 * so it must be injected before its first read or the read throws.
 */
package com.application.pokecardex.base

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.application.pokecardex.util.AnalyticsApplication
import com.google.android.gms.analytics.Tracker
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Base of the app's activities: the shared preferences (injected), the subscriptions disposed with
 * the activity, the application's analytics tracker and the toolbar's title and back arrow.
 */
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var preferences: SharedPreferences

    val compositeDisposable = CompositeDisposable()

    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application must be an AnalyticsApplication that has a tracker; otherwise the cast
        // or the !! throws while the activity is being created.
        tracker = (application as AnalyticsApplication).getTracker()!!
    }

    /** Logs the error; subclasses also tell the user. */
    open fun showError(e: Throwable?) {
        Log.e(javaClass.simpleName, e?.message, e)
    }

    fun handleError(e: Throwable) {
        // Goes through the open showError, so one override in a subclass serves both calls.
        showError(e)
    }

    fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    /** Shows the toolbar's back arrow; it goes back as the back key does. */
    fun enableBackNavigation() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once disposed, the bag also disposes anything added to it later, so no subscription
        // outlives the activity.
        compositeDisposable.dispose()
    }
}
