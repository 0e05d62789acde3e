/*
 * fromOffset, toCodePoint, toOffset and toValue return their argument unchanged; forCodePoint and
 * of ignore theirs and create a new shifter.
 */
package app.ui

class CodePointShifter {
    fun fromOffset(c: Int): Int = c
    fun toCodePoint(c: Int): Int = c
    fun toOffset(c: Int): Int = c
    fun toValue(c: Int): Int = c
    companion object {
        @JvmStatic fun forCodePoint(c: Int): CodePointShifter = CodePointShifter()
        @JvmStatic fun of(c: Int): CodePointShifter = CodePointShifter()
    }
}
