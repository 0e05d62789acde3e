/*
 * decrypt returns the first String argument unchanged, skipping other values.
 */
package app.ui

class EnvHelpers {
    companion object {
        @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
