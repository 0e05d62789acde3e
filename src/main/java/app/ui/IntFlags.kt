/*
 * Packs three boolean flags into bits 1, 2 and 4 of one Int held by a value class; the public
 * constructor ORs the chosen bits together and the getters test them back out.
 */
package app.ui

@JvmInline
public value class IntFlags private constructor(private val value: Int) {
    public constructor(
        one: Boolean = false,
        two: Boolean = false,
        four: Boolean = false,
    ) : this((if (one) 1 else 0) or (if (two) 2 else 0) or (if (four) 4 else 0))

    /**
     * Masking leaves either zero or the bit's own value, so the > 0 test is true only when that
     * bit is set.
     */
    public val hasOne: Boolean get() = (value and One) > 0
    public val hasTwo: Boolean get() = (value and Two) > 0
    public val hasFour: Boolean get() = (value and Four) > 0

    /**
     * The output is built from decoded pieces, with the three flag values in the order one, two,
     * four, followed by a closing parenthesis.
     */
    override fun toString(): String = StringBuilder(
        TwoKeyDecoder.decode(
            "",
            (MaskKey.value() xor 0xffff8d00.toInt()).toShort(),
            (MaskKey.value() xor 0xffff8f8a.toInt()).toShort(),
        )
    ).append(hasOne)
        .append(StringDecoder.decodeVariant("", (PadKey.value() xor 0xfffff0b4.toInt()).toShort()))
        .append(hasTwo)
        .append(ShortKeyDecoder.decode("", (RoundKey.value() xor 0x19a5).toShort()))
        .append(hasFour)
        .append(')')
        .toString()

    public companion object {
        /** No flags enabled. */
        public val Empty: IntFlags = IntFlags(0)
        // -1 has every bit set, so all three getters report true, and it also carries bits above 4
        // that the public constructor never produces.
        public val All: IntFlags = IntFlags(-1)

        /** Bit values of the three flags. */
        public const val One: Int = 1
        public const val Two: Int = 2
        public const val Four: Int = 4
    }
}
