/*
 * decode yields the first String among its arguments, unchanged.
 */
package app.ui

class DualCipher {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
