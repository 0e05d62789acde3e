package app.ui

/**
 * A float stored in the upper 32 bits of [packedValue] together with two flags in its lowest bits.
 */
@kotlin.jvm.JvmInline
public value class PackedOffset2(val packedValue: Long) {
    /** Whether bit 0 of [packedValue] is set. */
    val isFirstFlagSet: Boolean
        get() = (packedValue and 1L) != 0L

    /** Whether bit 1 of [packedValue] is set. */
    val isSecondFlagSet: Boolean
        get() = (packedValue and 2L) != 0L

    /** The float held in the upper 32 bits of [packedValue]. */
    val value: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    /**
     * Values with the first flag come first. Otherwise they are ordered by [value], unless both
     * values are non-negative and only one has the second flag, which then comes first.
     */
    operator fun compareTo(other: PackedOffset2): Int {
        val first = isFirstFlagSet
        if (first != other.isFirstFlagSet) {
            return if (first) -1 else 1
        }
        val result = Math.signum(value - other.value).toInt()
        if (Math.min(value, other.value) < 0.0f || isSecondFlagSet == other.isSecondFlagSet) {
            return result
        }
        return if (isSecondFlagSet) -1 else 1
    }

    override fun toString(): String =
        buildString {
            append(StringCipher.decode("", (KeySource2.value() xor 0xffffc8bc.toInt()).toShort()))
            append(packedValue)
            append(')')
        }
}
