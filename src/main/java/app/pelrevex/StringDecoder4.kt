/*
 * decode returns its first String argument unchanged, or an empty string when none is passed.
 */
package app.pelrevex

class StringDecoder4 {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
