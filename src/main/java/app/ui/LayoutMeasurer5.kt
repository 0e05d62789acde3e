/*
 * Abstract base whose subclasses compute one Int for an Item4 in measure.
 */
package app.ui

@TypeMarker
abstract class LayoutMeasurer5 {
    abstract fun measure(item: Item4): Int
}
