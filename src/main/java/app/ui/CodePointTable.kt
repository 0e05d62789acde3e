/*
 * Holds no table: codePointAt, fromValue, indexOf and toValue return the Int passed, and both
 * factories return a new instance.
 */
package app.ui

class CodePointTable {
    fun codePointAt(c: Int): Int = c
    fun fromValue(c: Int): Int = c
    fun indexOf(c: Int): Int = c
    fun toValue(c: Int): Int = c
    companion object {
        @JvmStatic fun forCodePoint(c: Int): CodePointTable = CodePointTable()
        @JvmStatic fun of(c: Int): CodePointTable = CodePointTable()
    }
}
