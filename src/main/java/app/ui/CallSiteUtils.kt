/*
 * decodeText returns its first String argument unchanged, or an empty string when none is passed.
 */
package app.ui

class CallSiteUtils {
    companion object {
        @JvmStatic fun decodeText(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
