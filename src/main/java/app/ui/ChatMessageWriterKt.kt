/*
 * decodePrefixed yields the first String argument it gets, else an empty string.
 */
package app.ui

class ChatMessageWriterKt {
    companion object {
        @JvmStatic fun decodePrefixed(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
