/*
 * Exposes a marker method that returns Marker4.of().
 */
package app.ui

class ComposableSingletons4 {
    fun marker(): Marker4 = Marker4.of()
}
