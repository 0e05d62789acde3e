/*
 * Three decode methods share one body: each returns its first String argument as is, or an empty
 * string if there is none. KEY is a one-element short array.
 */
package app.ui

class StringConstants2 {
    companion object {
        @JvmField val KEY = shortArrayOf(2622)
        @JvmStatic fun decodeText(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeValue(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
