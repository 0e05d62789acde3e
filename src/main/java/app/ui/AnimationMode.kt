/*
 * Integer codes for an animation mode: start, end, or both.
 */
package app.ui

internal object AnimationMode {
    const val MODE_START = 1

    const val MODE_END = 2

    const val MODE_BOTH = 3
}
