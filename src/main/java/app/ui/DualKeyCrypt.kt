/*
 * decode returns the first String it receives, or an empty string.
 */
package app.ui

class DualKeyCrypt {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
