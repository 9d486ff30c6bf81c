// Stand-in for Firebase Remote Config's Kotlin extension `Firebase.remoteConfig` (firebase-config-ktx), which
// Maven does not serve here.
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The remote config of the default FirebaseApp (which must be initialised). */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance(FirebaseApp.getInstance())
