/*
 * Five methods share one body: each scans its arguments and returns the first String found. If
 * there is none, as in a call with no arguments, each returns an empty string.
 */
package app.ui

class StringDecoderD {
    companion object {
        @JvmStatic fun decodeA(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeByLambda(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
