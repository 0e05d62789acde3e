/*
 * decryptString yields the first argument that is a String, else an empty string.
 */
package app.ui

class DeclaredMethodDecryptor {
    companion object {
        @JvmStatic fun decryptString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
