/*
 * decodeOffset and encodeInput return their input; forCodePoint ignores its argument and builds a
 * new instance.
 */
package app.ui

class CipherTextChar {
    fun decodeOffset(c: Int): Int = c
    fun encodeInput(c: Int): Int = c
    companion object {
        @JvmStatic fun forCodePoint(c: Int): CipherTextChar = CipherTextChar()
    }
}
