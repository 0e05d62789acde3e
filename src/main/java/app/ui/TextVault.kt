package app.ui

/**
 * reveal returns the first String argument, or an empty string otherwise.
 */
class TextVault {
    companion object {
        @JvmStatic fun reveal(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
