/*
 * decodeWithKeys returns the first String among its arguments, or an empty string when there is
 * none.
 */
package app.ui

class AlgorithmDecoder {
    companion object {
        @JvmStatic fun decodeWithKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
