package app.ui

/**
 * Lambda that maps the high half of a packed position.
 */

internal class MappedLongFunction(
    private val mapStep: (Int) -> Int
) : (Position) -> PackedInts {
    /**
     * Maps the packed value of the position into a new PackedInts.
     */

    override fun invoke(
        position: Position
    ) = mapPacked(position.packed)

    /**
     * Maps the high 32 bits through [mapStep] and re-packs them with a zero low half.
     */

    fun mapPacked(packedLong: Long): PackedInts {
        val first =
            packedLong shr 32

        val functor = mapStep(
            first.toInt()
        )

        val mappedLong =
            functor.toLong()

        return PackedInts(
            (mappedLong shl 32) or (0L and 0xffffffffL)
        )
    }
}
