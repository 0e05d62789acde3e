/*
 * decode, decodeAlt and decodeExtra share one body: the first String argument is returned
 * unchanged, and an empty string when no argument is a String.
 */
package app.ui

class DecoderEta {
    companion object {
        @JvmStatic fun decodeAlt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeExtra(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
