/*
 * Exposes five Int fields that all hold one fixed value, and seven methods that each return the
 * first String argument, or an empty string if there is none.
 */
package app.ui

class StringDecoderB {
    companion object {
        @JvmField val Black: Int = -2040133058
        @JvmField val ItemCache: Int = -2040133058
        @JvmField val QuaternaryItem: Int = -2040133058
        @JvmField val SecondaryItem: Int = -2040133058
        @JvmField val TertiaryItem: Int = -2040133058
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithOffset(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun getString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
