/*
 * Holds a mutable time and scale pair. Equality and hashCode come from the data class; only
 * toString is overridden. It builds a decoded prefix, then the time, a decoded separator, the
 * scale and a closing parenthesis.
 */
package app.ui

data class Measurement(var time: Long, var scale: Float) {
    override fun toString(): String {
        val s = (SeededRandom.seedB() xor 0xffff97cd.toInt()).toShort()
        val s2 = (SeededRandom.seedB() xor 0xffff929d.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val code = cursor.nextCode()
            val entry =
                CharDecoder.entry(code)
            // Prefix codes use the offset minus the seed plus the index, then add a second seed
            // s2. The separator loop below draws its seed from SeedGenerator instead.
            codes[i] = entry.decode(entry.offset(code) - (s + i) + s2)
            i += 1
        }
        val prefix = String(codes, 0, i)
        val sb = StringBuilder(prefix).append(time)
        val s3 = (SeedGenerator.seedC() xor 0xffff9f83.toInt()).toShort()
        val codes2 = IntArray("".length)
        val cursor2 = StringCursor("")
        var i2 = 0
        while (cursor2.hasNext()) {
            val code2 = cursor2.nextCode()
            val entry2 =
                CharDecoder.entry(code2)
            codes2[i2] = entry2.decode(
                entry2.offset(code2) - (s3 + i2)
            )
            i2 += 1
        }
        return sb.append(String(codes2, 0, i2)).append(scale).append(')').toString()
    }

    companion object {
        const val DEFAULT_MASK = 8
    }
}
