/*
 * decode and text both return the first String argument, or "" if none is a String.
 */
package app.ui

class SingleKeyDecoder {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun text(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
