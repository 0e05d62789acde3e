/*
 * decodeGroup and decode behave alike: each returns its first String argument, or an empty string
 * when no argument is a String.
 */
package app.ui

class ScopeDecoder {
    companion object {
        @JvmStatic fun decodeGroup(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
