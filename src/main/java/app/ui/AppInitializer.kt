package app.ui

class AppInitializer {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWide(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextRandom(vararg a: Any?): Int = -2040133058
        @JvmStatic fun randomInt(vararg a: Any?): Int = -2040133058
    }
}
