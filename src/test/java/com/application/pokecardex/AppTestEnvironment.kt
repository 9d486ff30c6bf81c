package com.application.pokecardex

import android.app.Application
import android.app.Instrumentation
import android.content.pm.PackageManager
import javax.inject.Named
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.android.internal.RoboMonitoringInstrumentation
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric's environment plus the two steps of an app's start that a device takes and Robolectric
 * leaves out, both before Application.onCreate: the manifest's content providers are installed
 * (FirebaseInitProvider initialises Firebase, PicassoProvider gives Picasso its context) and the
 * permissions the manifest asks for are granted (install-time ones only). Every test gets it
 * through Robolectric's plugin lookup (META-INF/services).
 */
class AppTestEnvironment(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    plugins: Array<TestEnvironmentLifecyclePlugin>
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, plugins) {

    init {
        setInstallContentProviders(true)
    }

    override fun pickInstrumentation(): Instrumentation = object : RoboMonitoringInstrumentation() {
        override fun callApplicationOnCreate(app: Application) {
            val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
            shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty())
            super.callApplicationOnCreate(app)
        }
    }

    class Spec : AndroidSandbox.TestEnvironmentSpec(AppTestEnvironment::class.java)
}
