// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config), which Maven does not serve here.
// It holds the defaults that the app sets from an XML resource and the values it fetches; a fetch reads them
// from this machine, from the Java properties file named by the system property `firebase.remoteconfig.file`,
// never from a network service. A read gives the activated fetched value, else the default, else "".
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File
import java.util.IdentityHashMap
import java.util.Properties
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseRemoteConfig private constructor(private val context: Context) {

    private val defaults = HashMap<String, String>()
    private var fetched: Map<String, String>? = null
    private var active: Map<String, String> = emptyMap()
    private val listeners = CopyOnWriteArrayList<ConfigUpdateListener>()

    /** Reads `<entry><key>…</key><value>…</value></entry>` pairs from the XML resource. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val read = HashMap<String, String>()
        val parser = context.resources.getXml(resourceId)
        try {
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            while (parser.next() != XmlResourceParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlResourceParser.START_TAG -> tag = parser.name
                    XmlResourceParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> value = parser.text
                    }
                    XmlResourceParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) read[key] = value ?: ""
                        if (parser.name == "entry") { key = null; value = null }
                        tag = null
                    }
                }
            }
        } finally {
            parser.close()
        }
        // Applied before returning an already completed task; the library applies defaults in the
        // background.
        synchronized(this) { defaults.putAll(read) }
        return Tasks.forResult(null)
    }

    /** Reads the values from the file that the system property names, then tells the listeners what changed. */
    fun fetch(): Task<Void> {
        // Every call reads the file anew; the library serves cached values until its minimum fetch
        // interval has passed.
        val path = System.getProperty(SOURCE_PROPERTY)
            ?: return Tasks.forException(FirebaseRemoteConfigException("No config source: $SOURCE_PROPERTY is not set"))
        val values = try {
            val properties = Properties()
            File(path).reader(Charsets.UTF_8).use { properties.load(it) }
            properties.stringPropertyNames().associateWith { properties.getProperty(it) }
        } catch (e: Exception) {
            return Tasks.forException(FirebaseRemoteConfigException("Cannot read $path", e))
        }
        val changed = synchronized(this) {
            fetched = values
            (values.keys + active.keys).filterTo(HashSet()) { values[it] != active[it] }
        }
        // Listeners hear of changes here on each fetch; in the library they are driven by
        // real-time updates from the backend.
        if (changed.isNotEmpty()) listeners.forEach { it.onUpdate(ConfigUpdate(changed)) }
        return Tasks.forResult(null)
    }

    /** Makes the last fetched values the active ones; true if that changed them. */
    fun activate(): Task<Boolean> = Tasks.forResult(activateFetched())

    fun fetchAndActivate(): Task<Boolean> {
        val fetch = fetch()
        return if (fetch.isSuccessful) Tasks.forResult(activateFetched()) else Tasks.forException(fetch.exception!!)
    }

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) {
        listeners.add(listener)
    }

    @Synchronized
    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = getString(key).trim().lowercase() in TRUE_VALUES

    @Synchronized
    private fun activateFetched(): Boolean {
        val values = fetched
        if (values == null || values == active) return false
        active = values
        return true
    }

    companion object {
        const val SOURCE_PROPERTY = "firebase.remoteconfig.file"
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        // One per FirebaseApp object (FirebaseApp's equals compares names only), as a component of that app.
        private val instances = IdentityHashMap<FirebaseApp, FirebaseRemoteConfig>()

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseRemoteConfig = synchronized(instances) {
            instances.getOrPut(app) { FirebaseRemoteConfig(app.applicationContext) }
        }
    }
}
