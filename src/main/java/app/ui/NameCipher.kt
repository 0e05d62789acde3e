/*
 * decodeWith, decode, unfold, unpack and unwrap share one body that returns the first String
 * argument unchanged. Nulls and non-String values are skipped, so unwrap(5, null, "k") gives "k",
 * and a call with no String gives the empty string.
 */
package app.ui

class NameCipher {
    companion object {
        @JvmStatic fun decodeWith(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unfold(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unpack(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unwrap(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
