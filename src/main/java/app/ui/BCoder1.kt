/*
 * decodeString returns its first String argument as given, or an empty string when there is none.
 */
package app.ui

class BCoder1 {
    companion object {
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
