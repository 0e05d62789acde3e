/*
 * decodeFieldPair, decodeField, decodePair and decode share one body: each skips nulls and
 * non-String values and returns the first String unchanged, falling back to an empty string, so a
 * pair call such as ("a", "b") yields only "a".
 */
package app.ui

class FieldDecoder {
    companion object {
        @JvmStatic fun decodeFieldPair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeField(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
