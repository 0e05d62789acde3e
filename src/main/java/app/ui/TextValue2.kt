/*
 * Wraps a single string value and exposes a fixed set of shared instances as static companion
 * fields. Each shared string is produced once, when the companion initializes. Each one comes from
 * a different decoding routine that combines an input string with numbers drawn from a seed
 * source.
 */
package app.ui

class TextValue2(val value: String) {

    companion object {
        @JvmStatic val EMPTY = TextValue2(CacheUtils.decodeWithOffset("", (RandomSource2.next() xor 10875).toShort(), (RandomSource2.next() xor 2723).toShort()))
        /**
         * This inline decoder walks the string by code point and shifts each character's key by a
         * term built from a key table, the seeds and the character's index.
         */
        @JvmStatic val HEADER = TextValue2(run { val s = (SeededRandom.next() xor -21120).toShort(); val d = (SeededRandom.next() xor -13697).toShort(); val c = IntArray("".length); val sc = StringCursor(""); var n = 0; while (sc.hasNext()) { val cp = sc.nextCodePoint(); val dd = CharDecoder.forCodePoint(cp); c[n] = dd.toChar((StringCrypt.keys[n % StringCrypt.keys.size].toInt() xor s + s + n * d) + dd.keyOf(cp)); n++ }; String(c, 0, n) })
        @JvmStatic val FOOTER = TextValue2(run { val s = (SeededRandom.next() xor -12933).toShort(); val c = IntArray("".length); val sc = StringCursor(""); var n = 0; while (sc.hasNext()) { val cp = sc.nextCodePoint(); val d = CharDecoder.forCodePoint(cp); c[n] = d.toChar(d.keyOf(cp) - (s + s + n)); n++ }; String(c, 0, n) })
        @JvmStatic val LABEL = TextValue2(CryptoUtil.decrypt("", (RandomSource2.next() xor 29780).toShort()))
        @JvmStatic val PREFIX = TextValue2(ZipEntryVerifier.decode("", (Seeds.next() xor -13359).toShort()))
        @JvmStatic val SEPARATOR = TextValue2(ReflectionUtils2.decode("", (Seeds.next() xor -29939).toShort(), (Seeds.next() xor -29321).toShort()))
        @JvmStatic val SPACE = TextValue2(CacheUtils.decodeString("", (Seeds.next() xor -1438).toShort()))
    }
}
