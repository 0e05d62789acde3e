/*
 * Builds labels laid out as prefix, tag, separator, simple class name and suffix, with each fixed
 * part decoded at runtime from a seed-derived key. format takes the class name from an Input, and
 * formatWithCache takes it from a CacheHolder. Both pass that name through suffix() before
 * appending it. Each decoding loop fills an IntArray sized to its source string, one code point
 * per cursor step, and its counter bounds the String built from the array.
 */
package app.ui

object TagFormatter {

    fun format(tag: String, input: Input): String {
        val prefixKey = (SeededRandom.seed() xor 0x742a).toShort()
        var i = 0
        // Sized by the source length, and the cursor yields at most one entry per character, so i
        // stays within bounds.
        val sb = IntArray("".length)
        val prefixCursor = StringCursor("")
        while (prefixCursor.hasNext()) {
            val codePoint = prefixCursor.next()
            val c = CharCodec.get(codePoint)
            // Lowers each offset by the key XORed with the position, so equal characters decode
            // differently at different indexes.
            sb[i] = c.toCodePoint(c.offsetOf(codePoint) - (prefixKey.toInt() xor i))
            i++
        }

        // The builder starts with prefix, tag and separator in that order, and the class name and
        // suffix are appended after.
        val builder = StringHelper.newBuilderWithTwo(
            String(sb, 0, i),
            tag,
            ZipEntryVerifier.decryptString("", (SeededRandom.seed() xor 0x12b0).toShort())
        )

        // Uses the runtime class of input, not its declared type.
        val className = ClassNames.simpleName(input::class.java).suffix()

        val suffixBase = (Seeds.seed() xor 0xFFFF8671.toInt()).toShort()
        val suffixOffset = (Seeds.seed() xor 0xFFFF84FB.toInt()).toShort()

        var i2 = 0
        val sb3 = IntArray("".length)
        val suffixCursor = StringCursor("")
        while (suffixCursor.hasNext()) {
            val codePoint = suffixCursor.next()
            val codec: CharCodec = CharCodec.get(codePoint)
            // Raises each suffix offset by base, position and step together.
            sb3[i2] = codec.toCodePoint(suffixBase + i2 + codec.offsetOf(codePoint) + suffixOffset)
            i2++
        }

        return builder.append(className).append(String(sb3, 0, i2)).toString()
    }

    /**
     * Keeps the same layout as format, but the prefix and separator also mix in KeyTable entries,
     * cycling by position modulo the table size.
     */
    fun formatWithCache(tag: String, cache: CacheHolder): String {
        val prefixKey = (SeedSource3.seed() xor 0xFFFF9A09.toInt()).toShort()
        var i = 0
        val prefixCodes = IntArray("".length)
        val prefixCursor = StringCursor("")
        while (prefixCursor.hasNext()) {
            val codePoint = prefixCursor.next()
            val c = CharCodec.get(codePoint)
            val d = c.offsetOf(codePoint)
            val letter = KeyTable.table[i % KeyTable.table.size]
            // The table letter is XORed with twice the key plus the position, then added to the
            // character's offset.
            prefixCodes[i] = c.toCodePoint((letter.toInt() xor (prefixKey + prefixKey + i)) + d)
            i++
        }
        val prefix = String(prefixCodes, 0, i)

        val separatorKey = (SeedSource3.seed() xor 0xFFFFAF7D.toInt()).toShort()
        val separatorStep = (SeedSource3.seed() xor 0xFFFFA25F.toInt()).toShort()

        i = 0
        val sb = IntArray("".length)
        val separatorCursor = StringCursor("")
        while (separatorCursor.hasNext()) {
            val codePoint = separatorCursor.next()
            val c = CharCodec.get(codePoint)
            val d = c.offsetOf(codePoint)
            val letter = KeyTable.table[i % KeyTable.table.size]
            // Subtracts the table letter XORed with position times step plus key from the offset.
            sb[i] = c.toCodePoint(d - (letter.toInt() xor (i * separatorStep + separatorKey)))
            i++
        }

        val builder = StringHelper.newBuilderWithTwo(
            prefix,
            tag,
            String(sb, 0, i)
        )

        // Uses the runtime class of cache for the class-name part.
        val className = ClassNames.simpleName(cache::class.java).suffix()

        var n = 0
        val sb2 = IntArray("".length)
        val suffixKey = (SeedGenerator.seed() xor 0xFFFFFBFA.toInt()).toShort()
        val suffixCursor = StringCursor("")
        while (suffixCursor.hasNext()) {
            val codePoint = suffixCursor.next()
            val codec: CharCodec = CharCodec.get(codePoint)
            val v = suffixKey
            // Raises each offset by three times the key plus its position.
            sb2[n] = codec.toCodePoint(v + v + v + n + codec.offsetOf(codePoint))
            n++
        }

        return builder.append(className).append(String(sb2, 0, n)).toString()
    }
}
