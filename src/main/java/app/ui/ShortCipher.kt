/*
 * decode and reveal share one body that returns the first String argument, else "".
 */
package app.ui

class ShortCipher {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun reveal(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
