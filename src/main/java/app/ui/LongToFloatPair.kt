/*
 * Splits an Offset's packed 64-bit value into two floats: the high 32 bits give the first
 * component and the low 32 bits the second.
 */
package app.ui

object LongToFloatPair : Function1<Offset, Vector2> {
    override operator fun invoke(p0: Offset): Vector2 {
        val l = p0.packedValue
        return Vector2(
            Float.fromBits(
                (l shr Int.SIZE_BITS).toInt()
            ), Float.fromBits(l.toInt())
        )
    }
}
