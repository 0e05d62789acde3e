/*
 * decrypt returns the first String argument unchanged, or an empty string if there is none.
 */
package app.ui

class StringCrypt2 {
    companion object {
        @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
