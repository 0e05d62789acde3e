package app.ui

/**
 * reveal and unlock both return the first String argument, or an empty string.
 */
class TextLocker {
    companion object {
        @JvmStatic fun reveal(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unlock(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
