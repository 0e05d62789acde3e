/*
 * Both methods yield the first String argument unchanged, or an empty string if there is none.
 */
package app.ui

class StringDecryptor {
    companion object {
        @JvmStatic fun decryptString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
