package app.pelrevex

class KeyTable {
    companion object {
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val keys: Int = -2040133058
    }
}
