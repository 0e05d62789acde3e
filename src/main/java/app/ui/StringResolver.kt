/*
 * getString and resolve both return the first String argument, or an empty string.
 */
package app.ui

class StringResolver {
    companion object {
        @JvmStatic fun getString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun resolve(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
