/*
 * decodeFlag and decode both return the first String argument unchanged, or an empty string.
 */
package app.ui

class FlagDecoder {
    companion object {
        @JvmStatic fun decodeFlag(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
