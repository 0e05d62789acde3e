/*
 * The first argument that is a String comes back; otherwise an empty string.
 */
package app.ui

class RotatedText {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
