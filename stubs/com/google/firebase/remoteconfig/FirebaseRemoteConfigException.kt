// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException (firebase-config), which Maven does not
// serve here.
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

class FirebaseRemoteConfigException : FirebaseException {
    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)
}
