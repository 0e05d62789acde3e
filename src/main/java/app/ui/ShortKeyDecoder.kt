/*
 * decodeString and decode both pick the first String among their arguments, defaulting to an empty
 * string.
 */
package app.ui

class ShortKeyDecoder {
    companion object {
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
