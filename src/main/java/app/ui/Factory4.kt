/*
 * Creates a BoundValue wrapping a Holder3 made from a null argument. Before that, it runs a check
 * and records a string built by decoding the input code point by code point against a key table.
 */
package app.ui

class Factory4 {
    companion object {
        fun <T> create(): BoundValue<T> {
            // The check and the recording both run on every call, before the holder exists.
            Objects2.check(
                6,
                CacheUtils.decodeWithOffset(
                    "",
                    (SeedGenerator.value() xor 0xffff812a.toInt()).toShort(),
                    (SeedGenerator.value() xor 0xffffb74a.toInt()).toShort()
                )
            )
            val seed = (SeedGenerator.value() xor 0xffffa2c4.toInt()).toShort()
            val step = (SeedGenerator.value() xor 0xffff829c.toInt()).toShort()
            // The output array is sized by the input's char count, which is never less than its
            // code point count.
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            // Decode the string one code point at a time against the key table
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = GlyphCodec.of(codePoint)
                val offset = codec.decode(codePoint)
                // Each output code point combines the key entry at index modulo the table size
                // with seed twice plus index times step, then adds the codec's offset; the
                // wrapping index lets input of any length reuse the table.
                codePoints[index] = codec.encode(
                    (KeyTable.keys[index % KeyTable.keys.size].toInt() xor (seed + seed + index * step)) + offset
                )
                index++
            }
            DispatchHelper.record(String(codePoints, 0, index))
            val holder = Holder3.invoke(null)
            return BoundValue(holder)
        }
    }
}
