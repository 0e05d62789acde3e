/*
 * Wraps a packed offset Long as a PositionSpec, rejects the unspecified value at construction, and
 * delegates equality, hashing and text to PointOffset.
 */
package app.ui

class PackedOffset3(val packed: Long) : PositionSpec() {
    init {
        // Both coordinates being NaN marks an unspecified offset.
        if ((packed and 0x7fffffff7fffffffL) == 9205357640488583168L) {
            Preconditions.fail(AltStringDecoder.decode("", (DecodeSeed.value() xor 0xffff8e9c.toInt()).toShort()))
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is PackedOffset3) {
            return false
        }
        return PointOffset.equalsOf(packed, other.packed)
    }

    override fun hashCode(): Int {
        return PointOffset.hashCodeOf(packed)
    }

    override fun toString(): String {
        // The text is the decoded prefix, then the PointOffset text, then a closing parenthesis.
        return StringBuilder(StringDecoderC.decode("", (LabelSeed.value() xor 0xffffd828.toInt()).toShort())).append(PointOffset.toStringOf(packed)).append(')').toString()
    }
}
