/*
 * Both methods return their argument; forCode ignores its argument and builds a new shifter.
 */
package app.ui

class CodeShifter {
    fun fromValue(c: Int): Int = c
    fun toValue(c: Int): Int = c
    companion object {
        @JvmStatic fun forCode(c: Int): CodeShifter = CodeShifter()
    }
}
