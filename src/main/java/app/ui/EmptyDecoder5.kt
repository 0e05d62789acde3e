/*
 * decode returns the first String argument, or an empty string otherwise.
 */
package app.ui

class EmptyDecoder5 {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
