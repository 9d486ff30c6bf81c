/*
 * Starts the app as its manifest declares it and follows how the base URL is configured. The first
 * test launches the launcher activity, expects it to finish and start IntroActivity, then looks
 * for the first slide's title among the shown texts. The second test creates the application
 * lazily. It reads the base URL from the Retrofit of the generated Dagger component before and
 * after remote config fetches a properties file.
 */
package com.application.pokecardex.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.pokecardex.R
import com.application.pokecardex.dagger.DaggerAppComponent
import com.application.pokecardex.ui.home.IntroActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Collects the texts of the view tree depth first; button labels count too, since buttons are
     * TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads app.appComponent on every call, so once the component is rebuilt, the new component's
     * Retrofit is the one reported.
     */
    private fun baseUrl(app: AnalyticsApplication) =
        (app.appComponent as DaggerAppComponent.AppComponentImpl).retrofit.get().let { (it as retrofit2.Retrofit).baseUrl().toString() }

    /** The manifest's application starts, then its launcher, which opens the introduction at the first launch. */
    @Test
    fun theAppStartsOnTheIntroductionAtTheFirstLaunch() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is AnalyticsApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val first = Robolectric.buildActivity(launcher, launch).setup().get()
        // The launcher finishes itself after starting the next activity, which is read just below.
        assertTrue(first.isFinishing)

        val next = shadowOf(app).nextStartedActivity
        assertEquals(IntroActivity::class.java.name, next.component!!.className)
        val intro = Robolectric.buildActivity(IntroActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(texts(intro.window.decorView).contains(app.getString(R.string.slideshow_1_title)))
    }

    /** base_url: the default until something is fetched, then the fetched value, which rebuilds the component. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun remoteConfigBaseUrlReachesTheEnvModule() {
        // Nothing fetched: no source, and a Firebase app made anew (earlier tests of this JVM leave theirs).
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
        // With the lazy application, the app is not created until the next line, so it starts with
        // no Firebase apps left over.
        FirebaseApp.clearInstancesForTest()
        val app = RuntimeEnvironment.getApplication() as AnalyticsApplication
        assertEquals("https://www.collector.example/", baseUrl(app))

        val config = File.createTempFile("remote_config", ".properties")
        config.writeText("base_url=https://fetched.example/webservice/\n")
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, config.path)
        // Only fetch is called; here fetch tells the update listeners which keys changed, and the
        // new URL has to arrive by that path.
        Firebase.remoteConfig.fetch()
        ShadowLooper.idleMainLooper()
        assertEquals("https://fetched.example/webservice/", baseUrl(app))
        // Cleared so that later tests in this JVM do not fetch from this file.
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
    }
}
