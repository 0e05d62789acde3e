/*
 * decodeInfo, decodeMarker and decode share one body: the first String argument comes back
 * unchanged, e.g. decode(7, "x") is "x", and with no String the result is "".
 */
package app.ui

class SourceTextDecoder {
    companion object {
        @JvmStatic fun decodeInfo(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeMarker(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
