/*
 * Both functions skip non-String arguments and return the first String, wherever it sits, or an
 * empty string.
 */
package app.ui

class CombinedStringDecoder {
    companion object {
        @JvmStatic fun decodeWithKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
