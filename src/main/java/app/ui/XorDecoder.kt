/*
 * byte returns one fixed number whatever it is given, and each of the three decode methods returns
 * its first String argument, or else an empty string.
 */
package app.ui

class XorDecoder {
    companion object {
        @JvmStatic fun byte(vararg a: Any?): Int = -2040133058
        @JvmStatic fun decodeKeyed(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithStep(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
