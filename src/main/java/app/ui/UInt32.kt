/*
 * Wraps an Int in an inline value class with named constants and text for each value. DEFAULT and
 * OFFSET both alias FIRST, and ALTERNATE aliases SECOND, so 1 has three names. `toString` chooses
 * one of four branches by value and returns text produced by different string-decoding helpers,
 * each keyed by seed reads XORed with constants.
 */
package app.ui

@JvmInline
value class UInt32(val value: Int) {

    companion object {
        val FIRST = UInt32(1)
        val SECOND = UInt32(2)
        val DEFAULT = FIRST
        val ALTERNATE = SECOND
        val THIRD = UInt32(3)
        val OFFSET = DEFAULT
    }

    override fun toString(): String {
        // Equality compares the wrapped Int, so any UInt32(1), including DEFAULT and OFFSET, takes
        // this branch.
        if (this == FIRST) {
            val s = CacheUtils.decodeWithOffset("", (SeededRandom.current() xor 0xffff97a3.toInt()).toShort(), (SeededRandom.current() xor 0xffffee4c.toInt()).toShort())
            return s
        } else if (this == SECOND) {
            val s = ZipEntryVerifier.decryptString("", (SeedSource.current() xor 0xfffff47e.toInt()).toShort(), (SeedSource.current() xor 0xffffc5e8.toInt()).toShort())
            return s
        } else if (this == THIRD) {
            val s = (SeededRandom.current() xor 0xffffa722.toInt()).toShort()
            val chars = IntArray("".length)
            val cursor = StringCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val i1 = cursor.nextCodePoint()
                val cInt = CharDecoder.lookup(i1)
                // Each code point is lowered by twice the key plus its position.
                chars[i] = cInt.toChar(cInt.codeOf(i1) - (s + s + i))
                i++
            }
            val value = String(chars, 0, i)
            return value
        } else {
            val s = (SeedGenerator.current() xor 0xffff8308.toInt()).toShort()
            val chars = IntArray("".length)
            val cursor = StringCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val i1 = cursor.nextCodePoint()
                val cInt = CharDecoder.lookup(i1)
                // Here the key is XORed with the position instead of being added to it.
                chars[i] = cInt.toChar(cInt.codeOf(i1) - (s.toInt() xor i))
                i++
            }
            val value = String(chars, 0, i)
            return value
        }
    }
}
