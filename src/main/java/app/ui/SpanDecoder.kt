/*
 * decodeMarker, decode and decrypt all return the first String argument. Non-String arguments are
 * skipped, and having none yields "".
 */
package app.ui

class SpanDecoder {
    companion object {
        @JvmStatic fun decodeMarker(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
