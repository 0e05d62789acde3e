/*
 * Gathers static helpers of two kinds: int-array constants exposed as fields, and String methods
 * that each return the first argument that is a String, unchanged, or an empty string when no
 * argument is one. decode is overloaded, with a fixed three-parameter form beside the vararg form,
 * and both give the same answer for the same three values. Nothing is stored between calls, so the
 * methods may be called in any order.
 */
package app.ui

class StringDecoder {
    companion object {
        /**
         * Each of these int arrays is its own one-element array. The element can be reassigned
         * through the field, even though the field itself cannot point to another array.
         */
        @JvmField val KEYS = intArrayOf(-2040133058)
        @JvmField val KEY_TABLE = intArrayOf(-2040133058)
        @JvmField val KEY = intArrayOf(-2040133058)
        @JvmField val MASKS = intArrayOf(-2040133058)
        @JvmStatic fun decodeAlternate(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeIdentifier(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeKeyPair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeKeyed(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeLegacy(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeLiteral(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeMasked(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeMixed(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeName(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodePaired(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeRotated(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeShifted(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeSingleKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeSingle(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        /**
         * decodeString12 gives the same result as decodeString; the digits in its name change
         * nothing.
         */
        @JvmStatic fun decodeString12(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeText(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeVariant(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithMask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithPair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithSeed(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
                /**
                 * Packs the three parameters into a list and takes the first String from it.
                 * Kotlin picks this overload over the vararg one whenever a call passes exactly
                 * three arguments, and Java callers reach it through its three-Object signature.
                 * Example: decode(5, "k", "v") returns "k", and decode(null, null, null) returns
                 * an empty string.
                 */
                @JvmStatic fun decode(encoded: Any?, seed1: Any?, seed2: Any?): String = listOf<Any?>(encoded, seed1, seed2).firstOrNull { it is String } as String? ?: ""
        /**
         * Handles every other argument count, including no arguments at all, which yields an empty
         * string.
         */
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decryptStringSingleKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decryptString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decryptWithTwoKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun deobfuscate(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val keyTable = intArrayOf(-2040133058)
        @JvmField val keys = intArrayOf(-2040133058)
        @JvmStatic fun reveal(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun text(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unscramble(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
