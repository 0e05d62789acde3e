/*
 * decode and decrypt both return the first String argument, or an empty string when there is none.
 */
package app.ui

class StringDecryptorUtils {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
