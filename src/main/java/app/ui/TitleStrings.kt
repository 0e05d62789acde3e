package app.ui

/**
 * decodeBoxInfo and decodeTitleInfo both return the first String argument, else an empty string.
 */
class TitleStrings {
    companion object {
        @JvmStatic fun decodeBoxInfo(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeTitleInfo(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
