/*
 * Four String methods return the first String argument unchanged, or an empty string if there is
 * none. value ignores its arguments and returns a fixed Int, and KEY_TABLE is a one-element int
 * array.
 */
package app.ui

class StringMask {
    companion object {
        @JvmField val KEY_TABLE = intArrayOf(-2040133058)
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unfold(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unshift(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
