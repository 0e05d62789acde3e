/*
 * KEY holds one fixed number, and decode returns its first String argument or an empty string.
 */
package app.ui

class XorCipher {
    companion object {
        @JvmField val KEY = intArrayOf(-2040133058)
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
