/*
 * decodeString returns its first String argument, or else an empty string.
 */
package app.ui

class View3 {
    companion object {
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
