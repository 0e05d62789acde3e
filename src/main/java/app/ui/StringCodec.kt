/*
 * Five decode variants share one body and return the first String argument unchanged, or "" when
 * none is a String. Key arguments have no effect, so decodeTwoKeys(1, 2, "ab") is "ab". keys holds
 * one constant Int.
 */
package app.ui

class StringCodec {
    companion object {
        @JvmStatic fun decodeOneKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeTwoKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val keys = intArrayOf(-2040133058)
    }
}
