/*
 * Carries one pointer sample: its id, packed timestamp, position and pressed flag. toString joins
 * these four values in that order, with label text between them produced at run time, and closes
 * the result with ')'.
 */
package app.ui

data class PointerInputData internal constructor(
    val pointerId: PointerId,
    val timestamp: PackedLong,
    val position: Position,
    val pressed: Boolean
) {
    override fun toString(): String {
        val builder = StringBuilder(CryptoUtils.decode("", (ShiftSource.value() xor 0x528a).toShort())).append(pointerId)
        val key = (KeySource.value() xor 0x4a26).toShort()
        val offset = (KeySource.value() xor 0x6d1c).toShort()
        // Each code point takes at least one char, so the string length is enough space; index
        // ends as the count of filled entries.
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.of(codePoint)
            // Each code point is moved within its codec's index space by key plus its position
            // minus offset.
            codePoints[index] = codec.fromIndex(key + index + codec.toIndex(codePoint) - offset)
            index++
        }
        return TextJoiner.closeWith(
            builder.append(String(codePoints, 0, index)).append(timestamp.toString())
                .append(
                    LabelCipher.decode(
                        "",
                        (RandomSource2.value() xor 0x3608).toShort(),
                        (RandomSource2.value() xor 0x220e).toShort()
                    )
                ).append(position)
                .append(SymbolCipher.decode("", (ShiftSource.value() xor 0x2c46).toShort())),
            pressed,
            ')'
        )
    }
}
