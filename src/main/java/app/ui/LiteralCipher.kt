package app.ui

class LiteralCipher {
    companion object {
        @JvmStatic fun decodeKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
