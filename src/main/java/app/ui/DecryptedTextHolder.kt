/*
 * decryptText and decrypt both return the first String argument as given, or an empty string if
 * there is none.
 */
package app.ui

class DecryptedTextHolder {
    companion object {
        @JvmStatic fun decryptText(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
