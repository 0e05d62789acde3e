/*
 * Top-level helpers for packed float offsets, padding sizes, a property key, and matching a
 * direction against anchoring and space needs.
 */
package app.ui

/**
 * Takes x from the high 32 bits and y from the low 32 bits, subtracts 1 from y and packs them
 * again; for example, (4f, 3f) becomes (4f, 2f).
 */
fun offsetPairPacked(packed: Long): PackedOffset {
    val x = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
    val y = java.lang.Float.intBitsToFloat((packed and 0xffff_ffffL).toInt())
    val shiftedY: Float = y - 1f
    val xBits: Long = java.lang.Float.floatToRawIntBits(x).toLong(
    )
    return PackedOffset(
        xBits shl 32 or (java.lang.Float.floatToRawIntBits(shiftedY).toLong() and 0xffff_ffffL),
    )
}

val minPadding = 25.dp

val maxPadding = 25.dp

val defaultItems = PropertyKey<EntryData>(
    StringCipher.decode(
        "",
        (CipherSalt.value() xor 0x40f).toShort(),
        (CipherSalt.value() xor 0x1de6).toShort()
    )
)

fun Direction.matches(
    needHorizontalSpace: Boolean
) = if (needHorizontalSpace) this == Direction.Reverse else this == Direction.Forward

/**
 * When shouldAnchorLeft is false the result is inverted, so Forward with needHorizontalSpace false
 * gives false.
 */
fun matchesIf(
    shouldAnchorLeft: Boolean,
    direction: Direction,
    needHorizontalSpace: Boolean
) = if (shouldAnchorLeft) direction.matches(needHorizontalSpace) else !direction.matches(needHorizontalSpace)
