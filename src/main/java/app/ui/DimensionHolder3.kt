/*
 * Reads width and height from ScreenMetrics afresh on every call.
 */
package app.ui

internal class DimensionHolder3 {

    fun width(): Int = ScreenMetrics.width()

    fun height(): Int = ScreenMetrics.height()
}
