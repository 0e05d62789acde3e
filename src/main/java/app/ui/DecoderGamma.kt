/*
 * decodeAlt matches decode exactly, passing the first String argument through or returning an
 * empty string.
 */
package app.ui

class DecoderGamma {
    companion object {
        @JvmStatic fun decodeAlt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
