/*
 * Wraps an Int code in an inline value class. Its private constructor limits outside code to four
 * predefined modes, codes 0 to 3. Its toString turns each code into a label from a decoder call.
 */
package app.ui

@JvmInline
value class SizeMode private constructor(val value: Int) {

    companion object {
        val modeOne = SizeMode(0)

        val modeTwo = SizeMode(1)

        val modeThree = SizeMode(2)

        val modeNone = SizeMode(3)
    }

    override fun toString(): String {
        // Matches on the raw Int code. Any code outside 0 to 3 falls through to the else branch
        // and its own decoder call.
        return when (value) {
            // Each label comes from an empty string and a key value XORed with a constant, which
            // toShort narrows by keeping the low 16 bits.
            modeOne.value -> TextDecoder.decode("", (LabelKey.value() xor 0x1f02).toShort())
            modeTwo.value -> LabelDecoder.decode("", (CipherKey.value() xor 0x6756).toShort())
            modeThree.value -> NameDecoder.decode(
                "",
                (NameKey.value() xor 0xffffa899.toInt()).toShort(),
                (NameKey.value() xor 0xffffe2f1.toInt()).toShort(),
            )
            modeNone.value -> SymbolDecoder.decode(
                "",
                (CipherKey.value() xor 0x622b).toShort(),
                (CipherKey.value() xor 0x5bf9).toShort(),
            )
            else -> ResourceDecoder.decode("", (LabelKey.value() xor 0x45e2).toShort())
        }
    }
}
