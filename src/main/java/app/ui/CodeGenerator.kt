/*
 * resolveKey returns the first String argument unchanged, or an empty string when there is none.
 */
package app.ui

class CodeGenerator {
    companion object {
        @JvmStatic fun resolveKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
