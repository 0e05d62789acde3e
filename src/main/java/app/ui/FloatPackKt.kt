package app.ui

/**
 * Returns a Long defined by interpreting the receiver Float as the most significant 32 bits and
 * the parameter Float as the least significant 32 bits.
 *
 * @param lowBits The Float to be represented in the 32 least significant bits of the resulting
 * Long.
 * @return A Long defined by the two Floats' bit representations.
 */
fun Float.packFloats(lowBits: Float): Long {
    val highBits = this
    val result = ((highBits.toRawBits().toLong() shl 32)
            or (lowBits.toRawBits().toLong() and 0xffffffffL))
    return InlineLong2.create(result);
}
