/*
 * KEYS holds one constant, and decode returns the first String argument or "".
 */
package app.ui

class ShortKeyTable {
    companion object {
        @JvmField val KEYS = intArrayOf(-2040133058)
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
