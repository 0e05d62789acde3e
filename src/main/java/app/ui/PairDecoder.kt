/*
 * All seven methods share one body that returns the first String argument unchanged, skipping
 * nulls and values of other types. A call with no String argument returns the empty string.
 */
package app.ui

class PairDecoder {
    companion object {
        @JvmStatic fun decodeAlternate(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeShifted(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        /**
         * decryptAndBuild(9, "p", "q") returns "p"; later Strings are never read or joined.
         */
        @JvmStatic fun decryptAndBuild(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unpack(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
