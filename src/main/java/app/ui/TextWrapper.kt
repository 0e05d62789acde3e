/*
 * Wraps a ColorData so that equality and hashing follow it. Label and hint strings are resolved
 * through ColorData.lookup, with a fallback to a locally computed string when lookup returns null.
 * Keys and fallbacks are derived from seed values at call time. The two guarded methods pass the
 * data to KeyProvider and absorb DecodeException.
 */
package app.ui

class TextWrapper(private val data: ColorData) : LabelProvider2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TextWrapper
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun label(): String {
        return data.lookup(CryptoUtil.loadStaticString("", (MaskSeed.getValue() xor 0x44b6).toShort()))
            ?: TextCipher.dec("", (ShiftSeed.getValue() xor 0xa71).toShort())
    }

    override fun hint(): String {
        return data.lookup(
            KeyCipher.enc(
                "",
                (SaltSeed.getValue() xor 0xffff9156.toInt()).toShort(),
                (SaltSeed.getValue() xor 0xfffffed4.toInt()).toShort(),
            )
        ) ?: run {
            // The fallback mixes each character with a KeyTable entry, cycling through the table
            // by index modulo its size, XOR'd with twice the key plus the index.
            val key = (MaskSeed.getValue() xor 0xab5).toShort()
            val codes = IntArray("".length)
            val stream = CharStream("")
            var index = 0
            while (stream.hasMore()) {
                val ch = stream.nextChar()
                val codec = CharCodec.of(ch)
                val code = codec.toInt(ch)
                codes[index] = codec.fromInt(
                    (KeyTable.values[index % KeyTable.values.size] xor (key + key + index)) + code
                )
                index++
            }
            String(codes, 0, index)
        }
    }

    fun guardedSet(labeledSet: PreferenceTarget) {
        // A DecodeException is caught and not rethrown, so the caller gets no signal that the
        // write failed.
        try {
            KeyProvider.set(data, labeledSet)
        } catch (e: DecodeException) {
            e.toString()
        }
    }

    fun guardedGet(preference: PreferenceTarget) {
        try {
            KeyProvider.get(data, preference)
        } catch (e: DecodeException) {
            e.toString()
        }
    }

    companion object {
        const val ZERO = 0
        private val EMPTY: TextWrapper = TextWrapper(ColorData(CharArray(0)))

        fun empty(): TextWrapper {
            return EMPTY
        }
    }
}
