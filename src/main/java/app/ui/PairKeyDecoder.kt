/*
 * Four entry points share one rule: each returns its first String argument, skipping nulls and
 * other types, or an empty string when none is given.
 */
package app.ui

class PairKeyDecoder {
    companion object {
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeVariant(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun text(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
