package app.ui

/**
 * decode and decodeAlternate return the first String argument or an empty string; key() and the
 * main field give one fixed Int, which TABLE also holds.
 */
class TextKeys {
    companion object {
        @JvmField val TABLE = intArrayOf(-2040133058)
        @JvmStatic fun decodeAlternate(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmField val main: Int = -2040133058
    }
}
