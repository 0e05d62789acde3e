package app.ui

/**
 * decodeAlternate, decodePair, decode and unscramble all return the first argument that is a
 * String, or an empty string when none is, so decodePair(1, "x", "y") gives "x".
 */
class TextScrambler {
    companion object {
        @JvmStatic fun decodeAlternate(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unscramble(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
