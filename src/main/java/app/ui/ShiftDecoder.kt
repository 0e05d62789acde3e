/*
 * Seven decode variants share one body: each scans its arguments in order and returns the first
 * one that is a String, untouched, or an empty string if none is. Keys, steps or pairs passed
 * alongside have no effect, so decodeWithKey(5, "ab") and decodePair("ab", "cd") both return "ab".
 */
package app.ui

class ShiftDecoder {
    companion object {
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeVariant(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithStep(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decryptTwo(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
