/*
 * Exposes two read-only Long properties, each recomputed from LayoutKeys on every read.
 */
package app.ui

@StabilityMarker
class Bounds2 {
    val cachedTime: Long
        get() = LayoutKeys.left()

    val cachedSize: Long
        get() = LayoutKeys.right()
}
