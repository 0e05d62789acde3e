/*
 * decodeWith and decode each return the first String argument: decodeWith(4, "k", "v") gives "k",
 * and no String yields an empty string.
 */
package app.ui

class InfoCipher {
    companion object {
        @JvmStatic fun decodeWith(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
