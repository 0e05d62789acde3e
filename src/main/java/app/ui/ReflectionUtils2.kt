package app.ui

class ReflectionUtils2 {
    companion object {
        @JvmStatic fun decodeWithKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithOffset(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}
