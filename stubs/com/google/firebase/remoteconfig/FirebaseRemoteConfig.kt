// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig).
// There is no server: the values are the in-app defaults (an XML resource of
// <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>), and fetchAndActivate
// succeeds as a server with no overrides would. The defaults are read with the running app's
// resources.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {
    private val values = HashMap<String, String>()
    private var settings: FirebaseRemoteConfigSettings? = null

    /**
     * The settings are only stored: nothing is fetched, so the minimum fetch interval throttles
     * nothing, unlike the real client.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Task.succeeded(null)
    }

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        values.putAll(readDefaults(context(), resourceId))
        return Task.succeeded(null)
    }

    /** Nothing is fetched, so nothing new is activated (false); the task still succeeds. */
    fun fetchAndActivate(): Task<Boolean> = Task.succeeded(false)

    fun getString(key: String): String = values[key] ?: ""

    fun getBoolean(key: String): Boolean =
        values[key]?.trim()?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    /** The running app, as the platform's ActivityThread knows it. */
    private fun context(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

    private fun readDefaults(context: Context, resourceId: Int): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        context.resources.getXml(resourceId).use { parser ->
            var key: String? = null
            var value: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG) {
                    when (parser.name) {
                        "entry" -> { key = null; value = null }
                        "key" -> key = parser.nextText().trim()
                        "value" -> value = parser.nextText()
                    }
                } else if (parser.eventType == XmlPullParser.END_TAG && parser.name == "entry") {
                    key?.let { result[it] = value ?: "" }
                }
            }
        }
        return result
    }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
