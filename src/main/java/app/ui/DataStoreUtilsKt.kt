package app.ui

import androidx.datastore.preferences.core.Preferences

/**
 * Edits multiple preferences at once.
 *
 * @param transform Function to edit preferences in a transaction
 * @return Updated preferences
 */
suspend fun PreferenceStore<Preferences>.editPreferences(
    transform: suspend EditablePreferences.() -> Unit
): Preferences {
    return this.updateData { preferences ->
        val editable = preferences.copy()
        editable.apply { transform() }
    }
}
