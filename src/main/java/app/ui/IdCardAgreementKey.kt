/*
 * Acts as a stateless key element: every instance equals every other and shares one class-based
 * hash. toString rebuilds its text from an encoded literal, and release hands control to the
 * handler's handleKey.
 */
package app.ui

class IdCardAgreementKey : Element6 {
    override fun equals(other: Any?): Boolean {
        return other is IdCardAgreementKey
    }

    override fun hashCode(): Int {
        return IdCardAgreementKey::class.hashCode()
    }

    override fun toString(): String {
        // Builds the text from the encoded literal and the shared key table
        val mask = (CipherKey.get() xor 0x3737).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            codes[index] = codec.encode(
                codec.decode(codePoint) - (CipherTable.keys[index % CipherTable.keys.size] xor (mask + index))
            )
            index++
        }
        return String(codes, 0, index)
    }

    override fun release(handler: ElementHandler) {
        handler.handleKey()
    }

    companion object {

        const val TAG_ID = 0
    }
}
