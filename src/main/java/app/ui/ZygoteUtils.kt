/*
 * decodeString returns its first String argument, and keys holds one fixed number.
 */
package app.ui

class ZygoteUtils {
    companion object {
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val keys = intArrayOf(-2040133058)
    }
}
