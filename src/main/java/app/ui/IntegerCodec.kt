/*
 * Acts as an integer codec. readValue passes the int at index 0 of the source to the listener, and
 * defaultValue gives zero. describe builds its own text only for zero and hands every other value
 * to the base class.
 */
package app.ui

object IntegerCodec : AbstractRangeSpec(1) {

    fun defaultValue(): Int {
        return 0
    }

    override fun readValue(
        source: ValueSource3,
        holder: Holder<*>,
        listener: ValueWriter,
        mask: RippleListener,
    ) {
        listener.setValue(source.getInt(0))
    }

    override fun describe(value: Int): String {
        // Only zero gets custom text; every other value falls through to the base description.
        if (value == 0) {
            // decode the stored text against the key table
            val key = (Constants.next() xor 0x55f4).toShort()
            // The output buffer is sized to the stored text, since each code point yields at most
            // one output slot.
            val out = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val glyph = Glyph.of(codePoint)
                // Each code point is shifted back by a key-table entry XORed with key plus its
                // position, cycling through the table by count modulo its size.
                out[count] = glyph.fromIndex(
                    glyph.toIndex(codePoint) - (KeyTable.keys[count % KeyTable.keys.size] xor (key + count))
                )
                count++
            }
            return String(out, 0, count)
        }
        return super.describe(value)
    }

}
