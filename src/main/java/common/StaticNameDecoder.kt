/*
 * decodePair returns its first String argument, or else an empty string.
 */
package common

class StaticNameDecoder {
    companion object {
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
