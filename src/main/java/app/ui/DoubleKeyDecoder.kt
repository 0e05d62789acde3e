/*
 * decode returns the first String argument; non-String arguments are ignored.
 */
package app.ui

class DoubleKeyDecoder {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
