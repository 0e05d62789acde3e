/*
 * Applies a two-argument text transform to an edit buffer. The transform gets the current text and
 * a snapshot, and the instance it returns decides the outcome. Returning the snapshot leaves the
 * buffer as it is, and returning the current text reverts the buffer. Any other sequence replaces
 * the buffer contents.
 */
package app.ui

public data class TransformHolder(val transform: Function2<CharSequence, CharSequence, CharSequence>) : Source4 {
    override fun apply(buffer: TextEditBuffer) {
        val snapshot: AnnotatedText = buffer.snapshot()
        val result: CharSequence = transform(buffer.currentText(), snapshot)
        // These are identity checks (===): a sequence that is equal to the snapshot but a
        // different object still goes on to replace.
        if (result === snapshot) return
        if (result === buffer.currentText()) {
            buffer.revert()
            return
        }
        buffer.replace(result)
    }

    override fun toString(): String {
        // Decode the embedded prefix code point by code point.
        val seed = (SlotStore.slot1() xor 0x25A8).toShort()
        val step = (SlotStore.slot1() xor 0x3D27).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val codec = CharCodec.of(code)
            codes[count] = codec.fromValue((count * step xor seed.toInt()) + codec.toValue(code))
            count++
        }
        val prefix = String(codes, 0, count)
        // The result is the built prefix followed by the transform's string form and a closing
        // parenthesis.
        return StringBuilder(prefix).append(transform).append(')').toString()
    }
}
