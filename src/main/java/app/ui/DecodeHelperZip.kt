/*
 * decryptPair returns the first String argument as is, so for ("a", "b") it gives "a", or empty if
 * none.
 */
package app.ui

class DecodeHelperZip {
    companion object {
        @JvmStatic fun decryptPair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
