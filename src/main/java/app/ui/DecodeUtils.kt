/*
 * decodeSingle passes through the first String argument, or an empty string when there is none.
 */
package app.ui

class DecodeUtils {
    companion object {
        @JvmStatic fun decodeSingle(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
