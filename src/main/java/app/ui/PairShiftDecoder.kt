/*
 * Both methods return the first String argument, skipping non-strings and nulls, else an empty
 * string.
 */
package app.ui

class PairShiftDecoder {
    companion object {
        @JvmStatic fun decodeMixed(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
