package app.ui

/**
 * decodeWithKey, decode and unmask return the first String argument, so a key argument placed
 * before or after it never changes the result.
 */
class TextUnmasker {
    companion object {
        @JvmStatic fun decodeWithKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
