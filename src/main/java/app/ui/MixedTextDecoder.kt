/*
 * decodePair, decodeShifted and decodeSingle each return the first String argument unchanged. For
 * example, decodeShifted(1, "xy") gives "xy", and a call with no String gives the empty string.
 */
package app.ui

class MixedTextDecoder {
    companion object {
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeShifted(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeSingle(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
