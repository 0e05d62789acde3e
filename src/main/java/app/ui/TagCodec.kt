/*
 * decode returns the first String argument or empty; keys holds one Int.
 */
package app.ui

class TagCodec {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val keys = intArrayOf(-2040133058)
    }
}
