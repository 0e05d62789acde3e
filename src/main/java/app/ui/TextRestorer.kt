package app.ui

/**
 * decode, restorePair and restore share one rule: return the first String argument, else an empty
 * string; restorePair("a", "b") gives "a".
 */
class TextRestorer {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun restorePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun restore(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
