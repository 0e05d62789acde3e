/*
 * Gathers string functions that return the first String argument or an empty string, Int functions
 * that return one fixed integer, and two key arrays. aesDecryptKey and decodeString each have a
 * three-argument overload next to the vararg one, and both forms give the same result.
 * equalsIgnoreCase is an instance method that returns its Int argument and compares nothing.
 */
package app.ui

class CryptoUtils {
    fun equalsIgnoreCase(c: Int): Int = c
    companion object {
        @JvmField val KEYS = intArrayOf(-2040133058)
                /**
                 * With exactly three arguments, Kotlin picks this fixed-arity overload over the
                 * vararg one; it still returns the first String among text, k1 and k2, so a String
                 * k1 comes back when text is not a String.
                 */
                @JvmStatic fun aesDecryptKey(text: Any?, k1: Any?, k2: Any?): String = listOf<Any?>(text, k1, k2).firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun aesDecryptKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun aesDecrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        /**
         * check and computeFilter compute nothing; each returns the fixed integer.
         */
        @JvmStatic fun check(vararg a: Any?): Int = -2040133058
        @JvmStatic fun computeFilter(vararg a: Any?): Int = -2040133058
        @JvmStatic fun decodeB(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeKeyed(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeShifted(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeSingle(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
                /**
                 * Same rule: decodeString(null, "k", "v") gives "k", since base64Value is skipped
                 * when it is not a String.
                 */
                @JvmStatic fun decodeString(base64Value: Any?, xorKey: Any?, ivKey: Any?): String = listOf<Any?>(base64Value, xorKey, ivKey).firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeText(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWide(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithOffset(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithTable(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        /**
         * Unlike the IntArray fields, keys is a one-element ShortArray; KEYS and keys are separate
         * fields.
         */
        @JvmField val keys = shortArrayOf(2622)
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun tag(vararg a: Any?): Int = -2040133058
        @JvmStatic fun unscramble(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
