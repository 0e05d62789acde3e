/*
 * decodePair and decodeSingle both return their first String argument, or else an empty string.
 */
package core

class ClassNameCrypt {
    companion object {
        @JvmStatic fun decodePair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeSingle(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
