/*
 * Exposes a DoubleArray as an IterableSource of Double, returning a new iterator on each call.
 */
package app.ui

class DoubleArrayIterable2(
    @JvmField val array: DoubleArray,
) : IterableSource<Double> {

    override fun iterator(): Iterator<Double> {
        return PrimitiveArrays.fromDoubleArray(array)
    }
}
