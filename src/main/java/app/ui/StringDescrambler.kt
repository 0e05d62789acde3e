/*
 * descramble returns its first String argument, or an empty string if there is none.
 */
package app.ui

class StringDescrambler {
    companion object {
        @JvmStatic fun descramble(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
