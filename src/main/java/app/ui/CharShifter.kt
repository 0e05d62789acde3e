/*
 * Its twenty-three instance methods all return their Int argument unchanged, and the four
 * factories ignore their argument and build a new instance. No instance holds state, so no shifter
 * behaves differently from another.
 */
package app.ui

class CharShifter {
    fun charAt(c: Int): Int = c
    fun charFrom(c: Int): Int = c
    fun charOf(c: Int): Int = c
    fun codeOf(c: Int): Int = c
    fun decode(c: Int): Int = c
    /**
     * Any extra arguments are ignored, so encode(9, 3) returns 9, and fromCode likewise.
     */
    fun encode(c: Int, vararg a: Any?): Int = c
    fun fromCode(c: Int, vararg a: Any?): Int = c
    fun fromIndex(c: Int): Int = c
    fun fromOffset(c: Int): Int = c
    fun fromValue(c: Int): Int = c
    fun indexOf(c: Int): Int = c
    fun offset(c: Int): Int = c
    fun offsetOf(c: Int): Int = c
    /**
     * read and write keep no buffer or position, so the order of calls has no effect.
     */
    fun read(c: Int): Int = c
    /**
     * shift(5) returns 5, because nothing is added to c.
     */
    fun shift(c: Int): Int = c
    fun toChar(c: Int): Int = c
    fun toCode(c: Int): Int = c
    fun toCodePoint(c: Int): Int = c
    fun toIndex(c: Int): Int = c
    fun toOffset(c: Int): Int = c
    fun toValue(c: Int): Int = c
    fun valueOf(c: Int): Int = c
    fun write(c: Int): Int = c
    companion object {
        @JvmStatic fun forChar(c: Int): CharShifter = CharShifter()
        @JvmStatic fun forCodePoint(c: Int): CharShifter = CharShifter()
        @JvmStatic fun forCode(c: Int): CharShifter = CharShifter()
        @JvmStatic fun of(c: Int): CharShifter = CharShifter()
    }
}
