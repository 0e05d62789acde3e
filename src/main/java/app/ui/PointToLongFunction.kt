package app.ui

internal object PointToLongFunction : (Vector2) -> PackedInts {
    // Rounded x goes into the high 32 bits, rounded y into the low 32 bits.
    override fun invoke(value: Vector2): PackedInts =
        PackedInts((Math.round(value.x).toLong() shl 32) or (Math.round(value.y).toLong() and 0xffffffffL))
}
