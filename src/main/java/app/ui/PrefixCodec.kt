/*
 * decryptPrefix returns the first String argument, or an empty string otherwise.
 */
package app.ui

class PrefixCodec {
    companion object {
        @JvmStatic fun decryptPrefix(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
