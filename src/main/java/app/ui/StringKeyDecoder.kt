/*
 * decodeKey and decode both return the first String argument, or an empty string if there is none.
 */
package app.ui

class StringKeyDecoder {
    companion object {
        @JvmStatic fun decodeKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
