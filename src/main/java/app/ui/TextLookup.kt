package app.ui

/**
 * resolve and text each return the first String passed, falling back to empty.
 */
class TextLookup {
    companion object {
        @JvmStatic fun resolve(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun text(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
