package app.ui

/**
 * Intentionally empty.
 */

fun onFlagChanged(enabled: Boolean) {
}
