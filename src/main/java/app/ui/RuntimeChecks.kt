package app.ui

class RuntimeChecks {
    fun equalsIgnoreCase(c: Int): Int = c
    companion object {
        @JvmStatic operator fun get(encoded: String, key: Short): String = encoded
        @JvmStatic fun resolveString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun stringDecrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun checkMessage(vararg a: Any?): Int = -2040133058
        @JvmStatic fun decodeB(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeDefault(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
                @JvmStatic fun decodeLabel(encoded: Any?, salt: Any?): String = listOf<Any?>(encoded, salt).firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeLabel(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeNameKeyed(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeName(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeOne(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeSeparated(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeSimple(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeSingle(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeStringWithKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
                @JvmStatic fun decodeString(encoded: Any?, salt: Any?, marker: Any?): String = listOf<Any?>(encoded, salt, marker).firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeText(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeValue(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWide(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithOffset(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decryptInt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decryptString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun lookup(c: Int): RuntimeChecks = RuntimeChecks()
        @JvmStatic fun transform(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
