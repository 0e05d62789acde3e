/*
 * of ignores its argument and builds a new instance each call, whose toCodePoint and toValue
 * return their input unchanged.
 */
package app.ui

class DecoderSet {
    fun toCodePoint(c: Int): Int = c
    fun toValue(c: Int): Int = c
    companion object {
        @JvmStatic fun of(c: Int): DecoderSet = DecoderSet()
    }
}
