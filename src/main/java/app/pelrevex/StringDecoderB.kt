package app.pelrevex

class StringDecoderB {
    companion object {
        @JvmStatic fun decodeWithOffset(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
