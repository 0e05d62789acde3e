/*
 * Holds two compile-time size bounds, 90 and 200, inlined at each use.
 */
package app.ui

object DimensionConstants {
    const val MIN_SIZE = 90

    const val MAX_SIZE = 200
}
