package app.ui

/**
 * The companion's string functions all follow one rule: they scan the arguments in order and
 * return the first one that is a String, or an empty string when none is. Nulls, numbers and
 * arrays are skipped, so decode(7, null, "ab", "cd") returns "ab" and decode(7) returns an empty
 * string. None of these functions reads the companion's IntArray fields, so changing those arrays
 * leaves every result unchanged.
 */
class TextCipher {
    /**
     * Compares nothing and returns c as given, so equalsIgnoreCase(65) is 65.
     */
    fun equalsIgnoreCase(c: Int): Int = c
    companion object {
        @JvmField val KEY = intArrayOf(-2040133058)
        @JvmStatic fun decodeDual(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeMixed(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeShifted(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithPair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWith(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decryptPair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decryptWithKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun dec(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val keys = intArrayOf(-2040133058)
        @JvmField val key = intArrayOf(-2040133058)
        @JvmStatic fun reveal(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unscramble(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unshift(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
