/*
 * Exposes a FloatArray as an IterableSource, yielding its elements in index order.
 */
package app.ui

class FloatArrayIterable(
    private val values: FloatArray,
) : IterableSource<Float> {
    override fun iterator(): Iterator<Float> = values.iterator()
}
