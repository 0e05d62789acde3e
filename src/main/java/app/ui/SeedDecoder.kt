/*
 * decode returns the first String among its arguments, or an empty string when there is none.
 */
package app.ui

class SeedDecoder {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
