/*
 * decode returns the first String argument, or an empty string when none is given.
 */
package app.ui

class FlagNameDecoder {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
