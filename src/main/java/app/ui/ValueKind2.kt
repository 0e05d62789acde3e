/*
 * Wraps a raw Int as a kind whose printed form is a label decoded on each toString call. The
 * companion defines kinds 0 through 8 as plain Ints, and toDisplayString tests the raw value
 * against each one in order. Each known kind therefore runs its own decoding, and any other value
 * falls through to a shared keyed decoder. Some branches hand the work to helper decoders. The
 * rest walk the text by code point, shift each value through its CharDecoder with keys taken from
 * seed sources, and rebuild a String.
 */
package app.ui

@JvmInline
internal value class ValueKind2(val raw: Int) {
    /**
     * Printing a ValueKind2 gives the decoded label instead of the default value-class form.
     */
    override fun toString(): String = ValueKind2.toDisplayString(raw)

    companion object {
        // rawOf returns its argument unchanged, so Type0 to Type8 are the Ints 0 to 8 and are
        // compared against raw, not against ValueKind2 instances.
        val Type0 = ValueKind2.rawOf(0)
        val Type1 = ValueKind2.rawOf(1)
        val Type2 = ValueKind2.rawOf(2)
        val Type3 = ValueKind2.rawOf(3)
        val Type4 = ValueKind2.rawOf(4)
        val Type5 = ValueKind2.rawOf(5)
        val Type6 = ValueKind2.rawOf(6)
        val Type7 = ValueKind2.rawOf(7)
        val Type8 = ValueKind2.rawOf(8)
        private fun rawOf(i: Int): Int = i
        internal fun equalsRaw(i: Int, i1: Int): Boolean = i == i1

        // Each known kind decodes its own label; any other value uses the last branch.
        internal fun toDisplayString(i: Int): String = when {
            // toShort cuts each key to its low 16 bits before the helper receives it; kinds 1, 6
            // and 8 also hand their decoding to helpers.
            ValueKind2.equalsRaw(i, ValueKind2.Type0) -> ProcessUtils.decodeKey("", (PcgRandom.seedValue() xor 0xFFFFF31B.toInt()).toShort())
            ValueKind2.equalsRaw(i, ValueKind2.Type1) -> CryptoUtils.decode("", (RandomSource2.nextValue() xor 0x44D7).toShort())
            ValueKind2.equalsRaw(i, ValueKind2.Type2) -> {
                val source = ""
                // A Short is sign-extended when it is mixed with Int values, so a key with its top
                // bit set acts as a negative number.
                val seed = (Seeds.seedValue() xor 0xFFFF92EB.toInt()).toShort()
                val offset = (Seeds.seedValue() xor 0xFFFFF9FD.toInt()).toShort()
                // The buffer is sized by UTF-16 length, which never falls short of the code point
                // count, and count tells String how many entries were written.
                val out = IntArray(source.length)
                var count = 0
                val cursor = StringCursor(source)
                var index = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.nextCodePoint()
                    val decoder = CharDecoder.forCodePoint(codePoint)
                    val diff = decoder.decodeOffset(codePoint)
                    // Seed and position are added and offset is subtracted, so seed 10, index 1,
                    // diff 5 and offset 3 give 13.
                    val value = (seed + index + diff) - offset
                    out[count++] = decoder.encode(value)
                    index++
                }
                String(out, 0, count)
            }
            ValueKind2.equalsRaw(i, ValueKind2.Type3) -> {
                val text = ""
                val offsetBase = (SeedGenerator2.generate() xor 0x4D41).toShort()
                val multiplier = (SeedGenerator2.generate() xor 0x40EB).toShort()
                val buffer = IntArray(text.length)
                var bufLen = 0
                val cursor = StringCursor(text)
                var index = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.nextCodePoint()
                    val decoder = CharDecoder.forCodePoint(codePoint)
                    val decoded = decoder.decodeOffset(codePoint)
                    // offsetBase is added twice, so index 2, multiplier 3 and offsetBase 1 give
                    // position 8; with key 1, 1 xor 8 is 9, and adding decoded 4 gives 13.
                    val position = (index * multiplier) + offsetBase + offsetBase
                    // Key entries cycle with the position, so StringCrypt.keys must not be empty
                    // or the modulo throws ArithmeticException.
                    val keyIndex = index % StringCrypt.keys.size
                    val keyValue = StringCrypt.keys[keyIndex].toInt()
                    val mixed = (keyValue xor position) + decoded
                    buffer[bufLen++] = decoder.encode(mixed)
                    index++
                }
                String(buffer, 0, bufLen)
            }
            ValueKind2.equalsRaw(i, ValueKind2.Type4) -> {
                val seed = (RandomSource2.nextValue() xor 0x2410).toShort()
                val source = ""
                val output = IntArray(source.length)
                var outputIndex = 0
                val cursor = StringCursor(source)
                var loopIndex = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.nextCodePoint()
                    val decoder = CharDecoder.forCodePoint(codePoint)
                    val rawValue = decoder.decodeOffset(codePoint)
                    // Twice the seed plus the position is subtracted, so raw 20, seed 3 and
                    // loopIndex 1 give 13.
                    val adjustedValue = rawValue - (seed + seed + loopIndex)
                    output[outputIndex++] = decoder.encode(adjustedValue)
                    loopIndex++
                }
                String(output, 0, outputIndex)
            }
            ValueKind2.equalsRaw(i, ValueKind2.Type5) -> {
                val mask = (SeededRandom.seedValue() xor 0xFFFFC7FA.toInt()).toShort()
                val chars = ""
                val decodedChars = IntArray(chars.length)
                var outIndex = 0
                val cursor = StringCursor(chars)
                var index = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.nextCodePoint()
                    val decoder = CharDecoder.forCodePoint(codePoint)
                    val rawOffset = decoder.decodeOffset(codePoint)
                    // The mask changes with the position, so mask 6 and index 1 give 7, and raw
                    // offset 10 becomes 3.
                    val xorMask = mask.toInt() xor index
                    val decoded = rawOffset - xorMask
                    decodedChars[outIndex++] = decoder.encode(decoded)
                    index++
                }
                String(decodedChars, 0, outIndex)
            }
            ValueKind2.equalsRaw(i, ValueKind2.Type6) -> ZipEntryVerifier.decryptAlt("", (RandomSource2.nextValue() xor 0x1B9).toShort())
            ValueKind2.equalsRaw(i, ValueKind2.Type7) -> {
                val source = ""
                val high = (SeedGenerator2.generate() xor 0x6A64).toShort()
                val low = (SeedGenerator2.generate() xor 0x4D4).toShort()
                val result = IntArray(source.length)
                var count = 0
                val cursor = StringCursor(source)
                var position = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.nextCodePoint()
                    val decoder = CharDecoder.forCodePoint(codePoint)
                    val offset = decoder.decodeOffset(codePoint)
                    // Both keys and the position are added, so position 2, high 1, offset 5 and
                    // low 3 give 11.
                    val sum = (position + high + offset) + low
                    result[count++] = decoder.encode(sum)
                    position++
                }
                String(result, 0, count)
            }
            ValueKind2.equalsRaw(i, ValueKind2.Type8) -> CacheUtils.decodeString("", (PcgRandom.seedValue() xor 0xFFFFD3A0.toInt()).toShort())
            else -> {
                val base = (SeedGenerator2.generate() xor 0x2F43).toShort()
                val multiplier = (SeedGenerator2.generate() xor 0x203A).toShort()
                val input = ""
                val output = IntArray(input.length)
                var writeIndex = 0
                val cursor = StringCursor(input)
                var index = 0
                while (cursor.hasNext()) {
                    val codePoint = cursor.nextCodePoint()
                    val decoder = CharDecoder.forCodePoint(codePoint)
                    val decoded = decoder.decodeOffset(codePoint)
                    // Unlike kind 3, base is added only once and the xor result is subtracted, so
                    // base 4, index 1 and multiplier 2 give 6; with key 3, 6 xor 3 is 5, and
                    // decoded 9 becomes 4.
                    val adjusted = base + (index * multiplier)
                    val keyIndex = index % StringCrypt.keys.size
                    val keyValue = StringCrypt.keys[keyIndex].toInt()
                    val value = decoded - (adjusted xor keyValue)
                    output[writeIndex++] = decoder.encode(value)
                    index++
                }
                String(output, 0, writeIndex)
            }
        }
    }
}
