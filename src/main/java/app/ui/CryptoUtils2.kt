/*
 * Hands back the first String among its arguments, or an empty string when none is a String.
 */
package app.ui

class CryptoUtils2 {
    companion object {
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
