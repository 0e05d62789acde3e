/*
 * unscrambleMasked and unscramble each return the first String argument unchanged, or else the
 * empty string.
 */
package app.ui

class NameScrambler {
    companion object {
        @JvmStatic fun unscrambleMasked(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unscramble(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
