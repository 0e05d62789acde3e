/*
 * Wraps an Int and renders it as text by decoding a stored literal chosen by value. The values 0,
 * 1 and 2 each have their own branch, and every other value shares the last one. Each branch
 * derives its shift terms from a source value before walking the literal's code points.
 */
package app.ui

@JvmInline
value class IntCode(val raw: Int) {
    override fun toString(): String {
        if (this == FIRST) {
            // Taking toShort then toInt keeps only the low 16 bits, sign-extended, so s and s1 lie
            // in -32768..32767.
            val s = (MaskSource.value() xor 0xfffffffd.toInt()).toShort().toInt()
            val s1 = (MaskSource.value() xor 0xffffa885.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val code = cursor.nextCodePoint()
                val decoder = CharDecoder.of(code)
                // Each ordinal is reduced by a key-table mask XOR a position-dependent term; count
                // modulo the table size wraps the mask index.
                codes[count] = decoder.fromOrdinal(
                    decoder.ordinal(code) - (KeyTable.masks[count % KeyTable.masks.size] xor count * s1 + s),
                )
                count++
            }
            return String(codes, 0, count)
        }
        if (this == ONE) {
            return StringDecoder.decode("", (SeedSource.value() xor 0x513c).toShort())
        }
        if (this == SECOND) {
            val s = (SaltSource.value() xor 0xffffe7bc.toInt()).toShort().toInt()
            val s1 = (SaltSource.value() xor 0xffffcf17.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val code = cursor.nextCodePoint()
                val decoder = CharDecoder.of(code)
                // Here the position term is added rather than subtracted, and no key table is
                // used.
                codes[count] = decoder.fromOrdinal((count * s1 xor s) + decoder.ordinal(code))
                count++
            }
            return String(codes, 0, count)
        }
        val s = (ShiftSource.value() xor 0xffffdb2c.toInt()).toShort().toInt()
        val s1 = (ShiftSource.value() xor 0xffff902c.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val code = cursor.nextCodePoint()
            val decoder = CharDecoder.of(code)
            codes[count] = decoder.fromOrdinal(decoder.ordinal(code) - (s + count) - s1)
            count++
        }
        return String(codes, 0, count)
    }

    companion object {
        val FIRST = IntCode(0)
        val ONE = IntCode(1)
        val SECOND = IntCode(2)
    }
}
