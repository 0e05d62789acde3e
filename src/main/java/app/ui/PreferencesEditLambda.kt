/*
 * Wraps a suspending preferences edit so that its result, cast to EditablePreferences, commits its
 * changes before it is returned.
 */
package app.ui

import androidx.datastore.preferences.core.Preferences

fun PreferencesEditLambda(block: suspend (Preferences) -> Preferences): suspend (Preferences) -> Preferences = {
    val rc = block.invoke(it)
    (rc as EditablePreferences).commitChanges()
    rc
}
