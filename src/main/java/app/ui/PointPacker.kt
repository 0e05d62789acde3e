package app.ui

/**
 * Converts a [Vector2] into an [Offset].
 */
object PointPacker : (Vector2) -> Offset {
    override fun invoke(point: Vector2): Offset = toOffset(point)

    fun toOffset(point: Vector2): Offset {
        val x = point.x
        val y = point.y
        // x goes into the high 32 bits, y into the low 32 bits
        return Offset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
    }
}
