/*
 * decode returns the first String among any number of arguments, or an empty string.
 */
package app.ui

class CipherGamma {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
