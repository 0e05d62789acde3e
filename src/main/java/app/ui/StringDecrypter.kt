/*
 * decrypt returns the first String argument, otherwise an empty string.
 */
package app.ui

class StringDecrypter {
    companion object {
        @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
