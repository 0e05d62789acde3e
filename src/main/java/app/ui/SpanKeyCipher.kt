/*
 * decode returns the first String argument unchanged, or "" if none is a String.
 */
package app.ui

class SpanKeyCipher {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
