package app.ui

class MethodNameDecoder {
    companion object {
        @JvmStatic fun decodeWithKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
