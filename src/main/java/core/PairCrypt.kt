/*
 * Both functions return the first String among their arguments, or an empty string if none.
 */
package core

class PairCrypt {
    companion object {
        @JvmStatic fun decodeMixed(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeShifted(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
