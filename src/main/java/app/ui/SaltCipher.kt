/*
 * reveal, unmask and unscramble share one rule: they return the first String argument, or an empty
 * string otherwise.
 */
package app.ui

class SaltCipher {
    companion object {
        @JvmStatic fun reveal(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unscramble(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
