/*
 * Maps each int to itself in every direction; forCodePoint returns a new table.
 */
package wz

class CodeUnitTable {
    fun decode(c: Int): Int = c
    fun encode(c: Int): Int = c
    fun fromValue(c: Int): Int = c
    fun toValue(c: Int): Int = c
    companion object {
        @JvmStatic fun forCodePoint(c: Int): CodeUnitTable = CodeUnitTable()
    }
}
