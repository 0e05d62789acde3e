/*
 * Both methods return the first String argument as is, or an empty string otherwise.
 */
package app.ui

class StringDecoder1 {
    companion object {
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
