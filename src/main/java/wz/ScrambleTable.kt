/*
 * decode returns the first String argument or empty; KEYS holds one short.
 */
package wz

class ScrambleTable {
    companion object {
        @JvmField val KEYS = shortArrayOf(2622)
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
