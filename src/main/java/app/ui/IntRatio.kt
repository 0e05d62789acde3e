/*
 * Inline wrapper over an Int. Its toString passes the bits, a ')' character and a string from
 * TextCipher.decode to DigestHelper.decode.
 */
package app.ui

@JvmInline
value class IntRatio(
    private val bits: Int
) {
    override fun toString(): String =
        DigestHelper.decode(
            TextCipher.decode(
                "",
                (RandomSource2.value() xor 0x433c).toShort(),
                (RandomSource2.value() xor 0x6350).toShort()
            ),
            bits,
            ')'
        )
}
