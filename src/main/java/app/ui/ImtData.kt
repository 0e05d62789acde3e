/*
 * decodeName and decodeString both return the first String argument: decodeName(1, "a", "b") gives
 * "a", and no String gives an empty string.
 */
package app.ui

class ImtData {
    companion object {
        @JvmStatic fun decodeName(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
