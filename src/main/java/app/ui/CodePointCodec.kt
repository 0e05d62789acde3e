/*
 * Eight Int methods each return their argument unchanged, and two factories ignore the code passed
 * and build a new, stateless instance; codePointAt and indexOf read no string.
 */
package app.ui

class CodePointCodec {
    fun codePointAt(c: Int): Int = c
    fun decode(c: Int): Int = c
    fun encode(c: Int): Int = c
    fun fromIndex(c: Int): Int = c
    fun fromRawValue(c: Int): Int = c
    fun indexOf(c: Int): Int = c
    fun rawValue(c: Int): Int = c
    fun toIndex(c: Int): Int = c
    companion object {
        @JvmStatic fun forCodePoint(c: Int): CodePointCodec = CodePointCodec()
        @JvmStatic fun forCode(c: Int): CodePointCodec = CodePointCodec()
    }
}
