/*
 * decodeKeyed passes back the first String argument, else an empty string.
 */
package app.ui

class GroupDecoder {
    companion object {
        @JvmStatic fun decodeKeyed(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
