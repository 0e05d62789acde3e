/*
 * Writes a string into a builder wrapped in double quotes. Each double quote, newline and carriage
 * return is replaced by an escape text that is decoded from a stored form when it is needed. Every
 * other character is copied unchanged.
 */
package app.ui

class StringEscaper {
    fun appendQuoted(
        out: StringBuilder,
        value: String,
    ) {
        out.append('"')
        value.forEach { c ->
            // The escaped forms are stored encoded and decoded when used.
            when (c) {
                '"' -> {
                    // The key and the step per position both come from the same runtime value,
                    // XORed with fixed constants and truncated to 16 bits.
                    val key = (QuoteEscapeKey.value() xor 0xffffc129.toInt()).toShort()
                    val step = (QuoteEscapeKey.value() xor 0xffffab31.toInt()).toShort()
                    val codePoints = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val mapper = CharMapper.forCodePoint(codePoint)
                        // Each code point is shifted, in the mapper's value space, by its position
                        // times the step, XORed with the key.
                        codePoints[index] = mapper.fromValue(mapper.toValue(codePoint) + ((index * step) xor key.toInt()))
                        index++
                    }
                    // Only the first index entries are filled, so the string is built from that
                    // prefix alone.
                    out.append(String(codePoints, 0, index))
                }
                '\n' -> {
                    val key = (NewlineEscapeKey.value() xor 0xffffab52.toInt()).toShort()
                    val codePoints = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val mapper = CharMapper.forCodePoint(codePoint)
                        // The shift is the key plus the position, so it grows by one for each code
                        // point.
                        codePoints[index] = mapper.fromValue(mapper.toValue(codePoint) + key + index)
                        index++
                    }
                    out.append(String(codePoints, 0, index))
                }
                '\r' -> {
                    val key = (CarriageReturnEscapeKey.value() xor 0xffff876b.toInt()).toShort()
                    val offset = (CarriageReturnEscapeKey.value() xor 0xfffffe59.toInt()).toShort()
                    val codePoints = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val mapper = CharMapper.forCodePoint(codePoint)
                        // Here the shift is subtracted: key plus position first, then the extra
                        // offset.
                        codePoints[index] = mapper.fromValue(mapper.toValue(codePoint) - (key + index) - offset)
                        index++
                    }
                    out.append(String(codePoints, 0, index))
                }
                else -> out.append(c)
            }
        }
        // The closing quote is always written, so an empty value gives just two quotes.
        out.append('"')
    }
}
