/*
 * decode and unmask return the first String argument or an empty string; table is a one-element
 * IntArray that @JvmField exposes to callers for reading and writing.
 */
package app.ui

class TableCipher {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val table = intArrayOf(-2040133058)
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
