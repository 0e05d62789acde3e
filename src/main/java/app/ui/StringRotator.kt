/*
 * decode, decodeDual and unrotate give identical results: the first String among the arguments, or
 * an empty string if there is none.
 */
package app.ui

class StringRotator {
    companion object {
        @JvmStatic fun decodeDual(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unrotate(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
