/*
 * Maps each Int code to itself through every instance method, so any chain such as encode then
 * decode, or toIndex then fromIndex, returns the input. The companion's factories build a fresh,
 * stateless GlyphCodec and ignore their code, while decode and decodePair scan their arguments for
 * the first String.
 */
package app.ui

class GlyphCodec {
    fun charAt(c: Int): Int = c
    fun charFor(c: Int): Int = c
    /**
     * Any trailing arguments are accepted and dropped: charOf(65, "x", 3) returns 65.
     */
    fun charOf(c: Int, vararg a: Any?): Int = c
    fun codeOf(c: Int): Int = c
    fun codePointAt(c: Int): Int = c
    fun codePointOf(c: Int): Int = c
    fun decode(c: Int): Int = c
    fun decodeUnit(c: Int): Int = c
    fun encode(c: Int): Int = c
    fun encodeUnit(c: Int): Int = c
    fun fromCode(c: Int): Int = c
    fun fromCodePoint(c: Int): Int = c
    fun fromIndex(c: Int): Int = c
    fun fromInt(c: Int): Int = c
    /**
     * As with charOf, the extra arguments play no part; fromKey(9, 4) gives 9.
     */
    fun fromKey(c: Int, vararg a: Any?): Int = c
    fun fromOffset(c: Int, vararg a: Any?): Int = c
    fun fromOrdinal(c: Int, vararg a: Any?): Int = c
    fun fromValue(c: Int): Int = c
    fun indexOf(c: Int): Int = c
    fun ordinalOf(c: Int): Int = c
    fun read(c: Int): Int = c
    fun toCode(c: Int): Int = c
    fun toCodePoint(c: Int): Int = c
    fun toIndex(c: Int): Int = c
    fun toInt(c: Int): Int = c
    fun toKey(c: Int): Int = c
    fun toOffset(c: Int): Int = c
    fun toOrdinal(c: Int): Int = c
    fun toValue(c: Int): Int = c
    fun valueOf(c: Int): Int = c
    fun write(c: Int): Int = c
    companion object {
        /**
         * Arguments are checked in order, so decodePair(7, "ab", "cd") returns "ab"; with no
         * String, as in decodePair(7, null), the result is an empty string.
         */
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        /**
         * Each factory call returns a new instance, so forChar(1) and of(2) give separate objects
         * that act the same.
         */
        @JvmStatic fun forChar(c: Int): GlyphCodec = GlyphCodec()
        @JvmStatic fun forCodePoint(c: Int): GlyphCodec = GlyphCodec()
        @JvmStatic fun forCode(c: Int): GlyphCodec = GlyphCodec()
        @JvmStatic fun of(c: Int): GlyphCodec = GlyphCodec()
    }
}
