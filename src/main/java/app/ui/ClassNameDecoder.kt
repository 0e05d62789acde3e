/*
 * Four string functions share one rule: each returns the first argument that is a String, skipping
 * nulls and other types, or an empty string when no argument qualifies.
 */
package app.ui

class ClassNameDecoder {
    companion object {
        @JvmStatic fun decodeName(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
