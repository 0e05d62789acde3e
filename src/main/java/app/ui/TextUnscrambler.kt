package app.ui

/**
 * decode, restore, revealPair, reveal and unscramble share one rule: scan the arguments in order
 * and return the first String, or an empty string when none is present; revealPair(null, "a", "b")
 * gives "a".
 */
class TextUnscrambler {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun restore(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun revealPair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun reveal(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unscramble(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
