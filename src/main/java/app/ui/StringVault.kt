/*
 * decode, reveal and unveil all return the first String argument as passed, or an empty string if
 * there is none.
 */
package app.ui

class StringVault {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun reveal(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unveil(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
