/*
 * Every Int function, Int field and array element here equals the same fixed integer, and the
 * three string functions return their first String argument or an empty string. Nothing is kept
 * between calls, so next, nextKey, nextSeed and the like return the same value every time, and
 * call order does not matter.
 */
package app.ui

class Constants {
    /**
     * Unlike the rest, this is an instance method: it needs a Constants object, sets no field and
     * returns c.
     */
    fun setValue(c: Int): Int = c
    companion object {
        @JvmField val DEFAULT: Int = -2040133058
        @JvmField val DefaultFlags: Int = -2040133058
        @JvmStatic fun create(vararg a: Any?): Int = -2040133058
        @JvmStatic fun decodeMessage(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithOffset(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun defaultSpacing(vararg a: Any?): Int = -2040133058
        @JvmStatic fun flip(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getKey(vararg a: Any?): Int = -2040133058
        @JvmField val keys = intArrayOf(-2040133058)
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        /**
         * locale is a plain Int field that holds the fixed integer.
         */
        @JvmField val locale: Int = -2040133058
        @JvmStatic fun mask(vararg a: Any?): Int = -2040133058
        /**
         * A property and a function may both be named mask; Kotlin callers choose by call syntax,
         * and Java sees the static field next to the static method.
         */
        @JvmField val mask = intArrayOf(-2040133058)
        @JvmStatic fun measure(vararg a: Any?): Int = -2040133058
        @JvmStatic fun name(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSlot(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun record(vararg a: Any?): Int = -2040133058
        @JvmStatic fun scaled(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedA(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        /**
         * set and unset return the same integer and change nothing.
         */
        @JvmStatic fun set(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slot10(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slot1(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slotA(vararg a: Any?): Int = -2040133058
        @JvmStatic fun unset(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
