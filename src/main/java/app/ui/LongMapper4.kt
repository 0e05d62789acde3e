package app.ui

/**
 * Maps the low 32 bits of a [PackedSize] through [mapper] into a [PackedOffset] whose high
 * 32 bits are zero.
 */
public class LongMapper4(
    private val mapper: (Int) -> Int
) : (PackedSize) -> PackedOffset {
    override fun invoke(size: PackedSize): PackedOffset {
        val packed = size.packedValue
        return PackedOffset(
            (mapper((packed and 0xffffffffL).toInt()).toLong() and 0xffffffffL) or (0L shl 32)
        )
    }
}
