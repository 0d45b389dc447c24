/*
 * Keeps a few flags and the onboarding date in SharedPreferences behind Kotlin properties. init
 * must run before any property is read or set, since both lateinit fields throw until then. Each
 * setter writes through the one shared editor and commits with apply, which writes to disk
 * asynchronously, while reads see the new value at once.
 */
package pion.tech.voicechanger.util

import android.content.SharedPreferences

/**
 * The app's settings, kept in SharedPreferences. AppModule.providePrefUtil hands it the
 * preferences when the app starts.
 */
object PrefUtil {
    private lateinit var preferences: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    /**
     * Returns PrefUtil itself, so the call can be used as a provided value or chained.
     */
    fun init(sharedPreferences: SharedPreferences, editor: SharedPreferences.Editor) = apply {
        preferences = sharedPreferences
        this.editor = editor
    }

    var isChangeLanguageFromSplash: Boolean
        get() = preferences.getBoolean("isChangeLanguageFromSplash", false)
        set(value) = editor.putBoolean("isChangeLanguageFromSplash", value).apply()

    var isChangeLanguageFromSetting: Boolean
        get() = preferences.getBoolean("isChangeLanguageFromSetting", false)
        set(value) = editor.putBoolean("isChangeLanguageFromSetting", value).apply()

    var isPremium: Boolean
        get() = preferences.getBoolean("isPremium", false)
        set(value) = editor.putBoolean("isPremium", value).apply()

    /**
     * Null means no date is stored. SplashFragment treats any non-null value as a returning user,
     * and the test host stores a date for that reason.
     */
    var currentDate: String?
        get() = preferences.getString("currentDate", null)
        set(value) = editor.putString("currentDate", value).apply()
}
