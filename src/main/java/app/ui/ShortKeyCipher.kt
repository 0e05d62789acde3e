/*
 * TABLE holds one constant Int. decodeMixed and decode return the first String argument, or ""
 * when there is none.
 */
package app.ui

class ShortKeyCipher {
    companion object {
        @JvmField val TABLE = intArrayOf(-2040133058)
        @JvmStatic fun decodeMixed(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
