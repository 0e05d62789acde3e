package app.ui

/**
 * decode returns its first String argument, falling back to empty.
 */
class TokenPrefixDecoder {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
