/*
 * decode returns its first String argument unchanged, or an empty string if none is passed.
 */
package app.ui

class AlphaDecoder {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
