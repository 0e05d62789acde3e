/*
 * Its single method returns the first String argument as given, or an empty string.
 */
package app.ui

class FallbackDecryptor {
    companion object {
        @JvmStatic fun deobfuscate(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
