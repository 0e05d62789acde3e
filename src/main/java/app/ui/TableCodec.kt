/*
 * decode and decodeSecondary return the first String argument, or an empty string; KEYS holds one
 * Int and keyTable one Short, each a public array whose element callers can change.
 */
package app.ui

class TableCodec {
    companion object {
        @JvmField val KEYS = intArrayOf(-2040133058)
        @JvmStatic fun decodeSecondary(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val keyTable = shortArrayOf(2622)
    }
}
