/*
 * Replaces Robolectric's instrumentation with one whose callApplicationOnCreate prepares the app,
 * runs the real onCreate through super, and then swaps the default uncaught handler. The order
 * matters: everything before super must be in place when onCreate reads it. The handler must come
 * after super, since onCreate installs Crashlytics' own.
 */
package com.application.pokecardex

import android.Manifest
import android.app.Application
import android.app.Instrumentation
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import androidx.work.impl.WorkManagerImpl
import javax.inject.Named
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.android.internal.RoboMonitoringInstrumentation
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Robolectric's environment plus the two steps of an app's start that a device takes and Robolectric
 * leaves out, both before Application.onCreate: the manifest's content providers are installed
 * (FirebaseInitProvider initialises Firebase, PicassoProvider gives Picasso its context) and the
 * permissions the manifest asks for are granted (install-time ones only). What else a device gives and
 * Robolectric does not, set there too: Firebase Sessions' service can't be bound (Robolectric would bind it
 * with a null binder, whose Messenger.send throws on a Firebase thread), the default network has the
 * internet capability, the application's process name is its package's, external storage is mounted, and
 * WorkManager is not yet initialised (not kept from an earlier test's app).
 * Every test gets it through Robolectric's plugin lookup (META-INF/services).
 */
class AppTestEnvironment(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    plugins: Array<TestEnvironmentLifecyclePlugin>
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, plugins) {

    init {
        // Turned on in the constructor, before any app is started in this environment.
        setInstallContentProviders(true)
    }

    override fun pickInstrumentation(): Instrumentation = object : RoboMonitoringInstrumentation() {
        override fun callApplicationOnCreate(app: Application) {
            // GET_PERMISSIONS fills requestedPermissions, which is null when the manifest asks for
            // none; hence orEmpty.
            val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
            // CAMERA, the manifest's one runtime permission, is left for the scanner to ask, as on a device.
            shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty().filter { it != Manifest.permission.CAMERA }.toTypedArray())
            // Binding this component then fails instead of succeeding with a null binder.
            shadowOf(app).declareComponentUnbindable(
                ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService")
            )
            val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // The capabilities are attached to the active network, the one
            // Utils.isNetworkAvailable queries, so it answers true.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
            app.applicationInfo.processName = app.packageName
            // Makes Utils.isExternalStorageAvailable and isExternalStorageWritable both true.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
            // A new process has no WorkManager yet: the one an earlier test's app made (its workers built by that
            // app's factory) is dropped, so this app's onCreate makes its own.
            WorkManagerImpl.setDelegate(null)
            // The static default instance is cleared by reflection as well as the delegate. If
            // WorkManagerImpl had no such field, getDeclaredField would throw here.
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
            // Runs Application.onCreate with everything above in place.
            super.callApplicationOnCreate(app)
            // An uncaught exception on one of the app's threads ends the app's process on a device, not the
            // test runner: here it is printed and ends its thread, where Crashlytics' handler (installed by
            // onCreate) would exit the whole JVM, every later test with it.
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.println("Uncaught on ${thread.name}:")
                // The thread that threw still ends; other threads and later tests go on.
                e.printStackTrace()
            }
        }
    }

    /**
     * The spec names this class as the environment a sandbox builds.
     */
    class Spec : AndroidSandbox.TestEnvironmentSpec(AppTestEnvironment::class.java)
}
