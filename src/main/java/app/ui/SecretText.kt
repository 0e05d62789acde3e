/*
 * reveal and revealPair both return their first String argument as it is, or an empty string if no
 * String is given.
 */
package app.ui

class SecretText {
    companion object {
        @JvmStatic fun revealPair(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun reveal(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
