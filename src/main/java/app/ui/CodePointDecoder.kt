/*
 * codeOf and decodeChar return their argument; forCodePoint makes a new instance.
 */
package app.ui

class CodePointDecoder {
    fun codeOf(c: Int): Int = c
    fun decodeChar(c: Int): Int = c
    companion object {
        @JvmStatic fun forCodePoint(c: Int): CodePointDecoder = CodePointDecoder()
    }
}
