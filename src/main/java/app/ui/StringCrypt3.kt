/*
 * decrypt yields its first String argument, or an empty string if there is none.
 */
package app.ui

class StringCrypt3 {
    companion object {
        @JvmStatic fun decrypt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
