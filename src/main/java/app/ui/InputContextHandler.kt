/*
 * decrypt and decryptPair both return the first String argument: decryptPair(2, "ab", "cd") gives
 * "ab", and no String gives an empty string.
 */
package app.ui

class InputContextHandler {
    companion object {
        @JvmStatic fun decryptPair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
