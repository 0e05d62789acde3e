/*
 * Seven string functions here share one rule: scan the arguments in order and return the first one
 * that is a String, or an empty string if none is. decodeByTable(3, null, "ab", "cd") therefore
 * gives "ab". The four one-element arrays beside them are exposed through @JvmField, so every
 * caller sees the same array objects and any change to an element is visible to all.
 */
package app.ui

class TableDecoder {
    companion object {
        @JvmField val KEY_TABLE = intArrayOf(-2040133058)
        @JvmField val TABLE = intArrayOf(-2040133058)
        @JvmStatic fun decodeAlternate(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeByShift(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeByTable(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeIndexed(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        /**
         * getStringSafe does not throw on odd input: with no arguments, only nulls or only
         * non-strings it returns an empty string.
         */
        @JvmStatic fun getStringSafe(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val keyTable = intArrayOf(-2040133058)
        @JvmField val keys = intArrayOf(-2040133058)
        /**
         * table is a ShortArray, unlike the IntArray fields, so its single element is limited to
         * 16 bits.
         */
        @JvmField val table = shortArrayOf(2622)
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
