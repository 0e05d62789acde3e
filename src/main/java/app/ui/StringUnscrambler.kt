/*
 * decode and unscramble both return the first String argument, or an empty string.
 */
package app.ui

class StringUnscrambler {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unscramble(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
