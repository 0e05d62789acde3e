/*
 * reveal and uncover both return the first String argument, or an empty string otherwise.
 */
package app.ui

class StringRevealer {
    companion object {
        @JvmStatic fun reveal(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun uncover(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
