/*
 * Both decode and decodeWide return the first String argument, or an empty string if none.
 */
package strings

class StringTable {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWide(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
