package app.ui

/**
 * decode returns the first String argument, or an empty string otherwise.
 */
class TextDecoder2 {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
