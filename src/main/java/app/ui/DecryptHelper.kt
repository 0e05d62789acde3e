/*
 * All four methods share one body: they skip nulls and non-String values and return the first
 * String unchanged, so (5, null, "x") gives "x", or an empty string when none is found.
 */
package app.ui

class DecryptHelper {
    companion object {
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeValue(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decryptString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
