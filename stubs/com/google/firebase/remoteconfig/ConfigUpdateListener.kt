// Stand-in for Firebase Remote Config's ConfigUpdateListener (firebase-config), which Maven does not serve here.
package com.google.firebase.remoteconfig

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}
