/*
 * decodeLegacy returns the first String argument, or an empty string if none is passed.
 */
package app.ui

class StringConstants5 {
    companion object {
        @JvmStatic fun decodeLegacy(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
