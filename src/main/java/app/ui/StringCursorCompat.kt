/*
 * Returns the first String argument unchanged, or an empty string if there is none.
 */
package app.ui

class StringCursorCompat {
    companion object {
        @JvmStatic fun decodeAntiDiff(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
