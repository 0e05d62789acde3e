package app.ui

class StringDecoderC2 {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeName(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
