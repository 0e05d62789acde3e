/*
 * decode and decrypt behave identically, passing through the first String argument or returning
 * empty; KEY is a one-element array holding a fixed integer.
 */
package app.ui

class DecodeHelper {
    companion object {
        @JvmField val KEY = intArrayOf(-2040133058)
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
