/*
 * Walks a string by Unicode code points through hasNext and nextChar, and offers companion decode
 * functions that return their first String argument. The instance keeps one cursor, position,
 * which hasNext checks and nextChar advances, so hasNext should be called before each nextChar.
 * Every companion decode, decrypt, reveal, unmask and unscramble variant skips non-String
 * arguments, so decodeWithKey(3, "ab") gives "ab" and decode(3) gives "". The six Int array fields
 * each hold one element, the same constant.
 */
package app.ui

class StringCipher(private val text: String = "") {
    /**
     * position counts UTF-16 chars, not code points, which is why hasNext compares it with
     * text.length.
     */
    private var position = 0
    fun hasNext(): Boolean = position < text.length
    fun nextChar(): Int {
        // codePointAt joins a high and low surrogate into one value and returns a lone surrogate
        // as is. At or past the end of the string it throws an index exception.
        val c = text.codePointAt(position)
        // charCount is 2 for a supplementary code point and 1 otherwise: for "a" followed by
        // U+1F600, position goes 0, 1, 3.
        position += Character.charCount(c)
        return c
    }
    companion object {
        @JvmField val KEYS = intArrayOf(-2040133058)
        @JvmField val KEY_TABLE = intArrayOf(-2040133058)
        @JvmField val KEY = intArrayOf(-2040133058)
        @JvmStatic fun decodePaired(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeSingle(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeText(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithOffset(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithPair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decryptName(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decryptString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val keys = intArrayOf(-2040133058)
        @JvmStatic fun reveal(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val table = intArrayOf(-2040133058)
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unscramble(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
