/*
 * decodeInfo, decodeLabel and decode are identical: each returns the first String argument
 * unchanged, or an empty string when no argument is a String.
 */
package app.ui

class DualDecoder {
    companion object {
        @JvmStatic fun decodeInfo(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeLabel(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
