/*
 * decodeField returns the first String argument unchanged, or an empty string.
 */
package app.ui

class FieldCodec {
    companion object {
        @JvmStatic fun decodeField(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
