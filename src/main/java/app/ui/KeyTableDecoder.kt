package app.ui

class KeyTableDecoder {
    companion object {
        @JvmField val KEYS = intArrayOf(-2040133058)
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val keys = intArrayOf(-2040133058)
        @JvmField val key = intArrayOf(-2040133058)
    }
}
