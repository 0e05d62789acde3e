/*
 * The getter has no backing field, so each access builds a new slot from SettingsKey and
 * SettingsDefault.
 */
package app.ui

class SettingsProvider3 {
    val settingsStore: SettingsSlot<SettingsContext, *>
        get() {
            return SlotStore.ofSettings(SettingsKey.instance, SettingsDefault.instance)
        }
}
