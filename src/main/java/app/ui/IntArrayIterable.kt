package app.ui

/** Iterable view over an IntArray. */
class IntArrayIterable(
    val values: IntArray
) : Iterable<Int>, Marker12 {
    
    override fun iterator(): Iterator<Int> = PrimitiveArrays.fromIntArray(values)
}
