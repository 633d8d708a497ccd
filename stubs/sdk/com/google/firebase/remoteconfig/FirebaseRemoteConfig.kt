// Stand-in for Firebase Remote Config (no registry here serves it). Values come from the in-app
// defaults resource until fetched ones are activated; a fetch reads the values the stand-in
// server holds, at the address the `rayo.environment` setting gives the app's backends on this
// machine (without that setting there is no config backend and nothing new is fetched). The
// settings (a fetch interval) are taken and not kept, as every fetch reads the server; update
// listeners are taken and not kept, as no real-time updates are pushed here.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig internal constructor(private val context: Context) {
    private val defaults = java.util.concurrent.ConcurrentHashMap<String, String>()
    private val active = java.util.concurrent.ConcurrentHashMap<String, String>()

    /** Reads a defaults resource of the form <defaultsMap><entry><key/><value/></entry></defaultsMap>. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parsed = mutableMapOf<String, String>()
        val parser = context.resources.getXml(resourceId)
        try {
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> value = parser.text.trim()
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) parsed[key] = value ?: ""
                        if (parser.name == "entry") { key = null; value = null }
                        tag = null
                    }
                }
            }
        } finally {
            parser.close()
        }
        defaults.clear()
        defaults.putAll(parsed)
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    @Volatile
    private var fetched: Map<String, String>? = null

    /** True when fetched values were activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.call(java.util.concurrent.ForkJoinPool.commonPool()) {
        val local = System.getProperty("rayo.environment")?.split(":")?.takeIf { it.size == 4 && it[0] == "local" }
        if (local != null) {
            val json = org.json.JSONObject(java.net.URL("http://${local[1]}:${local[2]}/remote-config/values").readText())
            fetched = json.keys().asSequence().associateWith { json.getString(it) }
        }
        activate().result
    }

    /** The last fetched values replace the active ones; false when nothing was fetched since. */
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        fetched = null
        active.keys.retainAll(values.keys)
        active.putAll(values)
        return Tasks.forResult(true)
    }

    /** Active value, else default; true for 1, true, t, yes, y and on, in any case. */
    fun getBoolean(key: String): Boolean =
        (active[key] ?: defaults[key])?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) {
    }

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig =
            instance ?: FirebaseRemoteConfig(FirebaseApp.getInstance().applicationContext).also { instance = it }
    }
}
