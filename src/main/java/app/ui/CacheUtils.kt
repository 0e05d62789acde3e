package app.ui

class CacheUtils {
    fun equalsIgnoreCase(c: Int): Int = c
    companion object {
        @JvmStatic fun message(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun cached(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeLabel(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeSingle(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeStepped(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeStringKeyed(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeText(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithOffset(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decryptXOR(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun get(c: Int): CacheUtils = CacheUtils()
        @JvmStatic fun nextSlot(vararg a: Any?): Int = -2040133058
    }
}
