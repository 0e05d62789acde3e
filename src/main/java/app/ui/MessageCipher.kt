package app.ui

class MessageCipher {
    companion object {
        @JvmStatic fun decodeAlt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun reveal(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unmaskPair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
