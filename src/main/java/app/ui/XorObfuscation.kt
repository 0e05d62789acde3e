/*
 * decode returns its first String argument, or else an empty string.
 */
package app.ui

class XorObfuscation {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
