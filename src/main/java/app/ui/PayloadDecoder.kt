/*
 * decodePayload returns the first String argument, or an empty string when there is none.
 */
package app.ui

class PayloadDecoder {
    companion object {
        @JvmStatic fun decodePayload(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
