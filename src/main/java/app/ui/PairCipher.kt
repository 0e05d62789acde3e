/*
 * decode and reveal both return the first String argument unchanged, or else the empty string.
 */
package app.ui

class PairCipher {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun reveal(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
