/*
 * decryptCandidate returns its first String argument as it is, or an empty string.
 */
package app.ui

class CredentialService {
    companion object {
        @JvmStatic fun decryptCandidate(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
