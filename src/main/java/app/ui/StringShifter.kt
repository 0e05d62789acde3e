/*
 * All three methods return the first argument that is a String, unchanged. If there is no such
 * argument, they return an empty string.
 */
package app.ui

class StringShifter {
    companion object {
        @JvmStatic fun decodeDual(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
