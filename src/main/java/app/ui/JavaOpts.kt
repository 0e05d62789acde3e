/*
 * decodeWithOffset returns the first String argument, ignoring the offset, else an empty string.
 */
package app.ui

class JavaOpts {
    companion object {
        @JvmStatic fun decodeWithOffset(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
