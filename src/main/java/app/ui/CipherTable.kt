/*
 * Ten one-element int arrays each hold the same fixed integer, and five string functions each
 * return their first String argument or an empty string; unmask and unshift do not alter the text.
 */
package app.ui

class CipherTable {
    companion object {
        /**
         * Names that differ only in case, such as KEYS and keys, are separate static fields backed
         * by separate arrays, so writing to one leaves the other unchanged.
         */
        @JvmField val KEYS = intArrayOf(-2040133058)
        @JvmField val KEY = intArrayOf(-2040133058)
        @JvmField val SHIFTS = intArrayOf(-2040133058)
        @JvmField val TABLE = intArrayOf(-2040133058)
        @JvmField val VALUES = intArrayOf(-2040133058)
        @JvmStatic fun decodeMarker(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeSource(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val keys = intArrayOf(-2040133058)
        @JvmField val key = intArrayOf(-2040133058)
        @JvmField val masks = intArrayOf(-2040133058)
        @JvmField val shorts = intArrayOf(-2040133058)
        @JvmField val table = intArrayOf(-2040133058)
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unshift(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
