/*
 * Maps an Int to itself under eleven names, and three factories ignore their argument and build a
 * new instance; nothing is stored, so every instance gives the same results.
 */
package app.ui

class CharTransform {
    fun decode(c: Int): Int = c
    fun encode(c: Int): Int = c
    fun fromIndex(c: Int): Int = c
    fun fromInt(c: Int): Int = c
    fun fromOffset(c: Int): Int = c
    fun fromValue(c: Int): Int = c
    fun toCodePoint(c: Int): Int = c
    fun toIndex(c: Int): Int = c
    fun toInt(c: Int): Int = c
    fun toOffset(c: Int): Int = c
    fun toValue(c: Int): Int = c
    companion object {
        /**
         * The code point passed in is neither stored nor checked.
         */
        @JvmStatic fun forCodePoint(c: Int): CharTransform = CharTransform()
        @JvmStatic fun forCode(c: Int): CharTransform = CharTransform()
        @JvmStatic fun of(c: Int): CharTransform = CharTransform()
    }
}
