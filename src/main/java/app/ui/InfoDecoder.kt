/*
 * All five decode variants share one rule: they scan their arguments in order and return the first
 * String, or an empty string when none is present.
 */
package app.ui

class InfoDecoder {
    companion object {
        /**
         * decodeKeyed(12, "abc", 7) returns "abc"; the numbers around it have no effect.
         */
        @JvmStatic fun decodeKeyed(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeTrace(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        /**
         * Even with two Strings, only the first counts: decodeTwoKeys("p", "q") returns "p", and
         * decodeTwoKeys(1, 2) returns an empty string.
         */
        @JvmStatic fun decodeTwoKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
