/*
 * Declares an iterator of WeightedStyle values with extra accessors; scale defaults position to 0
 * and flag to true.
 */
package app.ui

interface IdCardSequence : Iterator<WeightedStyle>, Marker12 {
    override operator fun next(): WeightedStyle

    override operator fun hasNext(): Boolean

    fun scale(value: FloatArray, position: Int = 0): Marker4

    fun flag(value: Boolean = true): Int

    fun weight(): Float

    fun canvas(): Canvas2

    fun path(): Path2
}
