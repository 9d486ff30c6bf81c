// Stand-in for Firebase Remote Config's ConfigUpdate (firebase-config), which Maven does not serve here:
// the keys whose fetched values differ from the active ones.
package com.google.firebase.remoteconfig

class ConfigUpdate(val updatedKeys: Set<String>)
