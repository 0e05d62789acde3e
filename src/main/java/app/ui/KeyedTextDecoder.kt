package app.ui

class KeyedTextDecoder {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val key = intArrayOf(-2040133058)
    }
}
