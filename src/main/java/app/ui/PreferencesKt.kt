package app.ui

import androidx.datastore.preferences.core.Preferences

fun mutablePreferencesOf(vararg pairs : PreferencePair<*>) : MutablePreferences =
    MutablePreferences(startFrozen = false).apply { putAll(*pairs) }

/**
 * Returns an empty [Preferences].
 */
fun emptyPreferences(): Preferences = MutablePreferences(startFrozen = true)

/**
 * Create a [Preferences] initialized with the given key/value [pairs].
 */
fun preferencesOf(vararg pairs: PreferencePair<*>): Preferences =
    mutablePreferencesOf(*pairs)
