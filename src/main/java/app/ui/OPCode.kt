/*
 * decodeString returns its first String argument unchanged, or the empty string.
 */
package app.ui

class OPCode {
    companion object {
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
