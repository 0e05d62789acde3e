/*
 * decode skips non-String arguments and returns the first String it finds, unchanged.
 */
package app.ui

class DecodeD {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
