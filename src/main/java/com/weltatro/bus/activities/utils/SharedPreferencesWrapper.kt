/*
 * Maps each KeyValueStore call onto one SharedPreferences read or a single-key edit. Reads fall
 * back to null, false, 0 or 0L for keys that are absent.
 */
package com.weltatro.bus.activities.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.ui.edit
import com.weltatro.bus.storage.KeyValueStore

/** [KeyValueStore] over the application's default shared preferences (the ones the settings screen shows). */
class SharedPreferencesWrapper(context: Context) : KeyValueStore {
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    override fun contains(key: String): Boolean = preferences.contains(key)

    /**
     * If the key holds a value of another type, getString throws ClassCastException instead of
     * returning null.
     */
    override fun loadString(key: String): String? = preferences.getString(key, null)

    /**
     * Putting a null String removes the key, so a later contains(key) returns false.
     */
    override fun saveString(key: String, value: String?) = preferences.edit { putString(key, value) }

    override fun loadBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    override fun saveBoolean(key: String, value: Boolean) = preferences.edit { putBoolean(key, value) }

    override fun loadInt(key: String): Int = preferences.getInt(key, 0)

    override fun saveInt(key: String, value: Int) = preferences.edit { putInt(key, value) }

    override fun loadLong(key: String): Long = preferences.getLong(key, 0L)

    override fun saveLong(key: String, value: Long) = preferences.edit { putLong(key, value) }
}
