/*
 * All five functions scan their arguments and return the first String, or an empty string if none
 * is present.
 */
package app.ui

class KeyDecoder {
    companion object {
        /**
         * decodeFlag(true, "on") returns "on"; a Boolean is not a String, so it is skipped.
         */
        @JvmStatic fun decodeFlag(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        /**
         * keyString("a", "b") gives "a", and keyString(1, 2) gives an empty string.
         */
        @JvmStatic fun keyString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
