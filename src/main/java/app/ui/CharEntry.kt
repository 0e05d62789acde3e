/*
 * Each of its twenty-five instance methods returns its Int argument unchanged, so encode followed
 * by decode, or any chain of them, leaves a value as it was.
 */
package app.ui

class CharEntry {
    /**
     * apply(65) returns 65, and since no state is read or written, any two instances behave alike.
     */
    fun apply(c: Int): Int = c
    fun charOf(c: Int): Int = c
    fun codeOf(c: Int): Int = c
    fun decode(c: Int): Int = c
    fun decodeChar(c: Int): Int = c
    fun decodeOffset(c: Int): Int = c
    fun encode(c: Int): Int = c
    fun encodeChar(c: Int): Int = c
    fun fromValue(c: Int): Int = c
    fun getChar(c: Int): Int = c
    fun getIndex(c: Int): Int = c
    fun getOffset(c: Int): Int = c
    fun key(c: Int): Int = c
    fun keyOf(c: Int): Int = c
    fun mapToChar(c: Int): Int = c
    fun offset(c: Int): Int = c
    fun offsetOf(c: Int): Int = c
    fun raw(c: Int): Int = c
    fun rawCodePoint(c: Int): Int = c
    fun rawValue(c: Int): Int = c
    fun restore(c: Int): Int = c
    fun toChar(c: Int): Int = c
    fun toCodePoint(c: Int): Int = c
    fun toValue(c: Int): Int = c
    fun transform(c: Int): Int = c
    companion object {
        /**
         * All five factories ignore c and build a new CharEntry, so entryFor(1) and of(2) behave
         * the same.
         */
        @JvmStatic fun entryFor(c: Int): CharEntry = CharEntry()
        @JvmStatic fun forChar(c: Int): CharEntry = CharEntry()
        @JvmStatic fun forCodePoint(c: Int): CharEntry = CharEntry()
        @JvmStatic fun lookup(c: Int): CharEntry = CharEntry()
        @JvmStatic fun of(c: Int): CharEntry = CharEntry()
    }
}
