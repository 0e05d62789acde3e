/*
 * Holds an AppSettings2 and exposes it as the preferences that PreferencesOwner requires.
 */
package app.ui

class ValueHolder3(override val preferences: AppSettings2) : PreferencesOwner {
}
