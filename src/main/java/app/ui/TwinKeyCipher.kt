package app.ui

/**
 * decode picks the first String argument, falling back to empty.
 */
class TwinKeyCipher {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
