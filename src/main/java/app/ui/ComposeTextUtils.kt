/*
 * Three string functions return their first String argument or an empty string; key is a writable
 * one-element int array that every caller shares.
 */
package app.ui

class ComposeTextUtils {
    companion object {
        @JvmStatic fun decodeMessage(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeText(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val key = intArrayOf(-2040133058)
    }
}
