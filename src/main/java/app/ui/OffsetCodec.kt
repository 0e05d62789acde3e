/*
 * decodeWithOffset and decode both return the first String argument as is, or else the empty
 * string.
 */
package app.ui

class OffsetCodec {
    companion object {
        @JvmStatic fun decodeWithOffset(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
