package app.ui

class TraceTextDecoder {
    companion object {
        @JvmStatic fun decodeMarker(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeTrace(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val keyTable = intArrayOf(-2040133058)
    }
}
