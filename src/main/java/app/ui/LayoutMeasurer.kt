/*
 * Declares a single measure call that maps available size, scale and offsets to an integer.
 */
package app.ui

interface LayoutMeasurer {
    companion object

    fun measure(availableWidth: Int, availableHeight: Int, scaleFactor: Float, offsetX: Int, offsetY: Int): Int
}
