/*
 * Both decodeString overloads return the first String argument unchanged, or an empty string when
 * there is none.
 */
package app.ui

class ByteLoader {
    companion object {
                /**
                 * This form checks encoded, then key, then seed, so a String in encoded always
                 * wins.
                 */
                @JvmStatic fun decodeString(encoded: Any?, key: Any?, seed: Any?): String = listOf<Any?>(encoded, key, seed).firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
