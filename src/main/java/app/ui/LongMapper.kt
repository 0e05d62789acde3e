package app.ui

internal class LongMapper(
    private val mapper: (Int) -> Int,
) : Function1<FocusRequesterValue, PackedIntPair> {
    // Maps the high 32 bits through the mapper and leaves the low half zero.
    override fun invoke(packed: FocusRequesterValue): PackedIntPair {
        val x = (packed.packedValue shr 32).toInt()
        val y = 0
        val mappedX = mapper(x)
        val result = (mappedX.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
        return PackedIntPair(result)
    }
}
