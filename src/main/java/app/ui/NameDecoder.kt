/*
 * All ten methods share one body: they scan the arguments in order and return the first one that
 * is a String, unchanged. Nulls and values of other types are skipped, and a call with no String
 * argument returns the empty string.
 */
package app.ui

class NameDecoder {
    companion object {
        @JvmStatic fun decodeKeyed(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeLabel(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeMasked(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        /**
         * With two String arguments, as in decodeNamePair("a", "b"), only "a" comes back and the
         * second is never read.
         */
        @JvmStatic fun decodeNamePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeName(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeShort(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        /**
         * decodeTwoKeys(1, 2) has no String argument, so it returns the empty string.
         */
        @JvmStatic fun decodeTwoKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
