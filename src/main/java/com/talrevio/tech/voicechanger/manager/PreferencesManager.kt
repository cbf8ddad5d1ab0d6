/*
 * Reads and writes boolean flags in one private SharedPreferences file, keyed by the enum constant
 * names.
 */
package com.talrevio.tech.voicechanger.manager

import android.content.Context

/**
 * The app's persistent flags, kept in SharedPreferences.
 */
class PreferencesManager(context: Context) {
    /**
     * The stored key is the constant's name, so renaming a constant loses its saved value.
     */
    enum class Key {
        IS_APP_PREMIUM,
        IS_APP_ADS_FREE,
        HAS_LAUNCHED_BEFORE
    }

    private val preferences =
        context.getSharedPreferences("voice_changer_preferences", Context.MODE_PRIVATE)

    fun getBoolean(key: Key, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key.name, defaultValue)

    fun setBoolean(key: Key, value: Boolean) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value.
        preferences.edit().putBoolean(key.name, value).apply()
    }
}
