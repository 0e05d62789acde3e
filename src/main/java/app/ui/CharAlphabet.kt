/*
 * charAt and indexOf return their Int unchanged, and forChar makes a new instance.
 */
package app.ui

class CharAlphabet {
    fun charAt(c: Int): Int = c
    fun indexOf(c: Int): Int = c
    companion object {
        @JvmStatic fun forChar(c: Int): CharAlphabet = CharAlphabet()
    }
}
