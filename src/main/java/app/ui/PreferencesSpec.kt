/*
 * A sealed interface with no members, whose implementations must share its module and package.
 */
package app.ui

sealed interface PreferencesSpec
