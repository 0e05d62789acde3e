/*
 * Collects the four fields of a TextBlock one at a time, each starting from TextBlock.DEFAULT, and
 * checks values as they are set rather than when the block is built. text and summary refuse any
 * value containing a line feed or carriage return, and count refuses zero or negatives. Each
 * refusal throws IllegalArgumentException with a message made of a runtime-decoded prefix joined
 * to the offending value. A setter that throws leaves the previous value in place.
 */
package app.ui

/**
 * Mutable builder for [TextBlock] with validation on setters.
 * @property text the main text value
 * @property summary the summary text value
 * @property isBidi a boolean flag
 * @property count the counter value
 */
internal class ScanSettings2 {
    var text: String = TextBlock.DEFAULT.text
        set(value) {
            if ('\n' in value || '\r' in value) {
                // The error prefix is decoded code point by code point: each code point's
                // GlyphCodec turns it into an offset, which is shifted by this key xor the index
                // and then mapped back.
                val key = (SeedSource2.seed() xor 4567).toShort()
                val decoded = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    val offset = codec.toOffset(codePoint)
                    decoded[index] = codec.fromOffset((key.toInt() xor index) + offset)
                    index++
                }
                throw IllegalArgumentException(
                    StringHelper.concat(String(decoded, 0, index), value),
                )
            }
            // The value is assigned only after the check, so a refused value never reaches the
            // field.
            field = value
        }

    var summary: String = TextBlock.DEFAULT.summary
        set(value) {
            if ('\n' in value || '\r' in value) {
                throw IllegalArgumentException(
                    StringHelper.concat(
                        MessageDecoder.decodeLabel("", (SeedRegistry.seed() xor -15133).toShort()),
                        value,
                    ),
                )
            }
            field = value
        }

    var isBidi: Boolean = TextBlock.DEFAULT.isBidi

    var count: Int = TextBlock.DEFAULT.count
        set(value) {
            // Zero is refused as well as negatives, so any count assigned here is at least 1.
            if (value <= 0) {
                throw IllegalArgumentException(
                    StringHelper.appendInt(
                        KeyTable.decodeMessage("", (SeedBase.seed() xor -15706).toShort()),
                        value,
                    ).toString(),
                )
            }
            field = value
        }

    /**
     * Copies the current values, so later setter calls do not alter a TextBlock already returned.
     */
    fun toTextBlock(): TextBlock = TextBlock(text = text, summary = summary, isBidi = isBidi, count = count)
}
