package app.ui

/**
 * Every string function here applies the same rule: it walks the arguments in order and returns
 * the first one that is a String, or an empty string if no argument is one. Because other
 * arguments are ignored whatever their position or type, decodeWithKeys(5, 9, "ab") and
 * decodeWithKeys("ab") both return "ab". Each function is its own entry point with that rule, so
 * editing one leaves the rest unchanged.
 */
class TextDecoder {
    companion object {
        @JvmField val KEY_TABLE = intArrayOf(-2040133058)
        @JvmStatic fun decodeAlt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeKeyed(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeMasked(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeMessage(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeName(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeShifted(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeSingle(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeText(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        /**
         * Takes any number of arguments, not only two; extra keys never change the result.
         */
        @JvmStatic fun decodeTwoKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithSalt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithStep(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithTwoKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        /**
         * A null first argument is skipped rather than returned: decode(null, "x") is "x", and
         * decode(null) is an empty string.
         */
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val keyTable = intArrayOf(-2040133058)
        @JvmField val table = intArrayOf(-2040133058)
        /**
         * unmaskPair returns only the first String even when two are passed: unmaskPair("a", "b")
         * is "a".
         */
        @JvmStatic fun unmaskPair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unscramble(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
