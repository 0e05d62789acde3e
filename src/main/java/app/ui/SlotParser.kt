/*
 * decryptString and readString return the first String argument unchanged, or "" otherwise.
 */
package app.ui

class SlotParser {
    companion object {
        @JvmStatic fun decryptString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun readString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
