/*
 * KEY_MASK is a one-element IntArray holding -2040133058. Both decode methods return the first
 * String argument, or the empty string.
 */
package app.ui

class NodeStrings {
    companion object {
        @JvmField val KEY_MASK = intArrayOf(-2040133058)
        @JvmStatic fun decodeNodeInfo(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeTextInfo(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
