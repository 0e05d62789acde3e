/*
 * Returns the first String argument, skipping nulls and non-strings, else empty.
 */
package app.ui

class PairKeyText {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
