/*
 * Offers many static String methods that share one body, plus one Int method, seed, that ignores
 * its input; the other members are constant fields. The String methods return the first argument
 * that is a String, unchanged, or an empty string when there is none, so their results depend only
 * on the types and order of the arguments passed. Nothing is stored between calls, so call order
 * does not matter.
 */
package app.ui

class StringCrypt {
    companion object {
        /**
         * Scans the arguments left to right and stops at the first String, skipping nulls and
         * values of other types. The cast to String? cannot fail, because the predicate admits
         * only strings, and the elvis operator turns the no-match null into an empty string.
         * Example: pack(7, null, "ab", "cd") returns "ab", while pack() and pack(1, 2) return an
         * empty string. Every other String method in this class repeats this body.
         */
        @JvmStatic fun pack(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun getString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        /**
         * Takes no index or key: whatever the arguments are, only their types and order decide the
         * result.
         */
        @JvmStatic fun get(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val KEYS = intArrayOf(-2040133058)
        /**
         * These short-array fields hold one element each. Each shortArrayOf call builds its own
         * array, so KEY_TABLE, KEY and TABLE are distinct objects.
         */
        @JvmField val KEY_TABLE = shortArrayOf(2622)
        @JvmField val KEY = shortArrayOf(2622)
        @JvmField val MASK = intArrayOf(-2040133058)
        /**
         * This is a fixed Int exposed as a static field. ZERO holds the same value, so neither
         * field equals what its name suggests.
         */
        @JvmField val ONE: Int = -2040133058
        @JvmField val TABLE = shortArrayOf(2622)
        @JvmField val ZERO: Int = -2040133058
        @JvmStatic fun decodeAlternate(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeAlt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeBasic(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeD(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeFirst(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeKeyed(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeLegacy(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeMasked(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeMessage(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeName(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeOne(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeSecondary(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeSecond(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeShifted(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeShort(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeSimple(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeSingle(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeSum(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeTail(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeText(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeValue(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithOffset(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithSeed(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeXor(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        /**
         * Given a single String, returns that same object rather than a copy. A null first
         * argument is skipped, so the next String is returned instead.
         */
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decryptLegacy(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decryptString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decryptWithOffset(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decryptWithSeed(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val keyTable = shortArrayOf(2622)
        @JvmField val keyValues = intArrayOf(-2040133058)
        @JvmField val keys = shortArrayOf(2622)
        @JvmField val key = intArrayOf(-2040133058)
        @JvmField val mask = intArrayOf(-2040133058)
        @JvmStatic fun reveal(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        /**
         * Ignores every argument and returns the same fixed Int on each call. It does not read any
         * of the fields in this class.
         */
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmField val table = shortArrayOf(2622)
        @JvmStatic fun transform(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unscramble(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unshift(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val values = intArrayOf(-2040133058)
    }
}
