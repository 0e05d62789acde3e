/*
 * Constant lower and upper size bounds; nothing in this object enforces them.
 */
package app.ui

object SizeLimits2 {
    const val MIN_SIZE = 16
    const val MAX_SIZE = 1024
}
