package app.ui

/**
 * decodePair and transform return the first String argument, or an empty string if none.
 */
class TextTransform {
    companion object {
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun transform(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
