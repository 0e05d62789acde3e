/*
 * decodeOneKey, decodeTwoKeys and decode share one body. The first String among the arguments
 * comes back unchanged, or the empty string if there is none.
 */
package app.ui

class MixedKeyDecoder {
    companion object {
        @JvmStatic fun decodeOneKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeTwoKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
