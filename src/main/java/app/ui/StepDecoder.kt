/*
 * decodeInverse, decodePair and decode share one body returning the first String argument.
 * decodeInverse("ab") and decode("ab") both give "ab", and having no String gives "".
 */
package app.ui

class StepDecoder {
    companion object {
        @JvmStatic fun decodeInverse(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
