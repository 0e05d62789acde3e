/*
 * All five methods share one body that returns the first String argument unchanged, or the empty
 * string if there is none. A null is skipped because it is not a String, so decodePair(7, null,
 * "ab", "cd") gives "ab".
 */
package app.ui

class MethodNameDecoder {
    companion object {
        @JvmStatic fun decodeMethodPair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeMethod(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
