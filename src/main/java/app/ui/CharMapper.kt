/*
 * Every one of its twenty-seven instance methods returns its first Int unchanged. The four
 * factories each build a new mapper without looking at their argument, so no mapping differs from
 * another.
 */
package app.ui

class CharMapper {
    fun charAt(c: Int): Int = c
    /**
     * The extra arguments are ignored, so charFor(7, "k", 3) returns 7, and fromCode and fromValue
     * work the same way.
     */
    fun charFor(c: Int, vararg a: Any?): Int = c
    fun charOf(c: Int): Int = c
    fun charToInt(c: Int): Int = c
    fun codeOf(c: Int): Int = c
    fun codePointOf(c: Int): Int = c
    fun decode(c: Int): Int = c
    fun encode(c: Int): Int = c
    fun fromCode(c: Int, vararg a: Any?): Int = c
    fun fromIndex(c: Int): Int = c
    fun fromInt(c: Int): Int = c
    fun fromOffset(c: Int): Int = c
    fun fromOrdinal(c: Int): Int = c
    fun fromValue(c: Int, vararg a: Any?): Int = c
    fun indexOf(c: Int): Int = c
    /**
     * intToChar and charToInt both return their input, so a round trip through them gives it back
     * unchanged.
     */
    fun intToChar(c: Int): Int = c
    fun offsetOf(c: Int): Int = c
    fun ordinal(c: Int): Int = c
    fun toChar(c: Int): Int = c
    fun toCode(c: Int): Int = c
    fun toCodePoint(c: Int): Int = c
    fun toIndex(c: Int): Int = c
    fun toInt(c: Int): Int = c
    fun toOffset(c: Int): Int = c
    fun toOrdinal(c: Int): Int = c
    fun toValue(c: Int): Int = c
    fun valueOf(c: Int): Int = c
    companion object {
        /**
         * No table is built from c, so mappers made for different characters give the same
         * results.
         */
        @JvmStatic fun forChar(c: Int): CharMapper = CharMapper()
        @JvmStatic fun forCodePoint(c: Int): CharMapper = CharMapper()
        @JvmStatic fun forCode(c: Int): CharMapper = CharMapper()
        @JvmStatic fun of(c: Int): CharMapper = CharMapper()
    }
}
