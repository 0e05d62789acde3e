/*
 * Describes an edit that deletes start characters before the selection start and end characters
 * after the selection end. Construction rejects negative values. applyTo changes the buffer in
 * place, removing the text after the selection before the text in front of it.
 */
package app.ui

public data class TextRange(
    val start: Int,
    val end: Int
) : ValueCallback3 {
    init {
        // Both lengths must be non-negative.
        if (!(start >= 0 && end >= 0)) {
            // Builds the failure message around the start and end values before the argument error
            // is raised.
            val builder = StringBuilder(
                RuntimeChecks.decode(
                    "",
                    (KeySeed.current() xor 0xffff8c2f.toInt()).toShort(),
                    (KeySeed.current() xor 0xffffd29f.toInt()).toShort()
                )
            )
                .append(start)
                .append(
                    TextCodec.decode(
                        "",
                        (KeySeed.current() xor 0xffffa463.toInt()).toShort(),
                        (KeySeed.current() xor 0xffffd53b.toInt()).toShort()
                    )
                )
                .append(end)
            val shift = (ShiftSeed.current() xor 0x30e8).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val mapper = CharMapper.forCodePoint(codePoint)
                codes[count] = mapper.fromValue(shift + count + mapper.toValue(codePoint))
                count++
            }
            ErrorHelpers.throwIllegalArgument(builder.append(String(codes, 0, count)).toString())
        }
    }

    override fun applyTo(buffer: EditBuffer) {
        val selectionEnd = buffer.selectionEnd()
        // The sign test below is negative only when sum's sign differs from both operands, which
        // flags Int overflow. For example, selectionEnd 5 and end 3 give sum 8, so 5 until min(8,
        // length) is deleted.
        val sum = selectionEnd + end
        // On overflow the deletion runs to the end of the buffer.
        val deleteEnd = if (((selectionEnd xor sum) and (end xor sum)) < 0) buffer.length() else sum
        buffer.delete(buffer.selectionEnd(), minOf(deleteEnd, buffer.length()))

        val selectionStart = buffer.selectionStart()
        // For example, selectionStart 5 and start 2 give difference 3, so 3 until 5 is deleted.
        // maxOf keeps the start from going below 0.
        val difference = selectionStart - start
        // On overflow the deletion starts at the beginning of the buffer.
        buffer.delete(
            maxOf(0, if (((selectionStart xor difference) and (start xor selectionStart)) < 0) 0 else difference),
            buffer.selectionStart()
        )
    }
}
