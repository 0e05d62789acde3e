/*
 * Lets a BooleanArray be iterated as an IterableSource, with iteration handed to PrimitiveArrays.
 */
package app.ui

internal class BooleanArrayIterable(
    private val values: BooleanArray,
) : IterableSource<Boolean> {
    override fun iterator(): Iterator<Boolean> = PrimitiveArrays.iterator(values)
}
