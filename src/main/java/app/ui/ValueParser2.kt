/*
 * Maps a raw label to a ValueType by comparing it with each constant's label in a fixed order. It
 * throws IOException when nothing matches. The first six constants need exact string equality, and
 * the seventh goes through labelMatches.
 */
package app.ui

import java.io.IOException

class ValueParser2 {
    @Throws(IOException::class)
    fun fromLabel(raw: String): ValueType {
        // Checks run top to bottom, so the earlier constant wins if two labels would both match.
        if (raw == ValueType.first.label) return ValueType.first
        if (raw == ValueType.second.label) return ValueType.second
        if (raw == ValueType.third.label) return ValueType.third
        if (raw == ValueType.fourth.label) return ValueType.fourth
        if (raw == ValueType.fifth.label) return ValueType.fifth
        if (raw == ValueType.sixth.label) return ValueType.sixth
        if (labelMatches(raw, ValueType.seventh.label)) return ValueType.seventh
        // Decode the error message prefix
        val seed = ParseSeed.value()
        val mask = (((-21284).inv() and seed) or (seed.inv() and 0x5323.inv())).toShort().toInt()
        val decoded = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val mapper = CharMapper.forCodePoint(codePoint)
            val value = mapper.valueOf(codePoint)
            val key = KeyTable.keys[index % KeyTable.keys.size].toInt()
            // Because (a and b) + (a or b) equals a + b, offset is mask plus index.
            val offset = (mask and index) + (mask or index)
            // The key/offset expression is their bitwise XOR, which is subtracted from the mapped
            // value before mapping back.
            decoded[index] = mapper.codePointOf(value - ((offset.inv() and key) or (key.inv() and offset)))
            // Advance the index by one
            var carry = 1
            // XOR adds without carry and the shifted AND holds the carry, so looping until no
            // carry remains yields index + 1.
            while (carry != 0) {
                val next = index xor carry
                carry = (index and carry) shl 1
                index = next
            }
        }
        // Index ends as the count of decoded code points, so only the filled part of decoded
        // precedes the raw label.
        val message = TextUtil.concat(String(decoded, 0, index), raw)
        throw IOException(message)
    }
}
