/*
 * decodeType, decode and unmask share one rule: return the first argument that is a String, else
 * an empty string; decode(1, null, "x") gives "x".
 */
package app.ui

class SymbolDecoder {
    companion object {
        @JvmStatic fun decodeType(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
