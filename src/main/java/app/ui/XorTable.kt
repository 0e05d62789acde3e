/*
 * The three one-element arrays and value all carry one fixed number, and decode returns its first
 * String argument or an empty string.
 */
package app.ui

class XorTable {
    companion object {
        @JvmField val KEYS = intArrayOf(-2040133058)
        @JvmField val TABLE = intArrayOf(-2040133058)
        @JvmField val VALUES = intArrayOf(-2040133058)
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
