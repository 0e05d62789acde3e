/*
 * Keeps one int array whose single element can be reassigned, and three methods that each return
 * the first String argument unchanged, or an empty string.
 */
package app.ui

class StringDeobfuscator {
    companion object {
        @JvmField val KEY_TABLE = intArrayOf(-2040133058)
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun deobfuscate(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unscramble(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
