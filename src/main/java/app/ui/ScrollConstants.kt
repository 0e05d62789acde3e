/*
 * Holds a shared spacing value as a compile-time constant.
 */
package app.ui

internal object ScrollConstants {
    const val DEFAULT_SPACING = 16
}
