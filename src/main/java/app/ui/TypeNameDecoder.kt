package app.ui

/**
 * decodePair, decode and unmask return the first argument that is a String, else an empty string;
 * decodePair(0, "a", "b") gives "a".
 */
class TypeNameDecoder {
    companion object {
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
