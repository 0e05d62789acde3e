/*
 * Twelve Int methods, read and write among them, return their argument as it is, and three
 * factories ignore theirs and create a new instance; since nothing is stored, the choice of
 * instance or factory makes no difference.
 */
package app.ui

class CodePointMapper {
    fun decode(c: Int): Int = c
    fun encode(c: Int): Int = c
    fun fromCode(c: Int): Int = c
    fun fromIndex(c: Int): Int = c
    fun fromOffset(c: Int): Int = c
    fun fromValue(c: Int): Int = c
    fun read(c: Int): Int = c
    fun toCode(c: Int): Int = c
    fun toIndex(c: Int): Int = c
    fun toOffset(c: Int): Int = c
    fun toValue(c: Int): Int = c
    fun write(c: Int): Int = c
    companion object {
        @JvmStatic fun forCodePoint(c: Int): CodePointMapper = CodePointMapper()
        @JvmStatic fun forCode(c: Int): CodePointMapper = CodePointMapper()
        @JvmStatic fun of(c: Int): CodePointMapper = CodePointMapper()
    }
}
