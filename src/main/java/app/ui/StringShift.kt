/*
 * decode returns the first String argument, or an empty string; value returns a fixed Int.
 */
package app.ui

class StringShift {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
