/*
 * decode yields the first String argument or empty; equals returns c unchanged.
 */
package app.ui

class ReflectionUtils {
    fun equals(c: Int): Int = c
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
