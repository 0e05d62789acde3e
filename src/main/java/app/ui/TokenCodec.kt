package app.ui

/**
 * decodeKeyed and decode return the first String argument; with no String present they return an
 * empty string.
 */
class TokenCodec {
    companion object {
        @JvmStatic fun decodeKeyed(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
