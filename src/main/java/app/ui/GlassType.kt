/*
 * decodeLegacy passes through the first String argument, else an empty string.
 */
package app.ui

class GlassType {
    companion object {
        @JvmStatic fun decodeLegacy(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
