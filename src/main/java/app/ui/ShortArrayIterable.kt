/*
 * Exposes a ShortArray as an IterableSource through PrimitiveArrays.fromShortArray.
 */
package app.ui

class ShortArrayIterable(private val data: ShortArray) : IterableSource<Short> {
    override fun iterator(): Iterator<Short> = PrimitiveArrays.fromShortArray(data)
}
