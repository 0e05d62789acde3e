/*
 * decodeBytes returns the first String argument; byte arrays and other types are skipped.
 */
package app.ui

class CodecUtils {
    companion object {
        @JvmStatic fun decodeBytes(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
