/*
 * decodeData returns its first String argument unchanged, or an empty string if there is none.
 */
package app.ui

class DataDecoder {
    companion object {
        @JvmStatic fun decodeData(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
