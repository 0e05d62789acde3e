/*
 * scramble and the five decoding-style methods run the same body, so passing the result of
 * scramble to unscramble gives back the first String argument of the first call. Any call without
 * a String argument returns an empty string.
 */
package app.ui

class StringScrambler {
    companion object {
        @JvmStatic fun decodeDual(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun recover(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun restore(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun scramble(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unscramble(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
