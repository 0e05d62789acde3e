package app.ui

class KeyedCodec {
    companion object {
        @JvmField val KEYS = shortArrayOf(2622)
        @JvmStatic fun decodeShifted(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
