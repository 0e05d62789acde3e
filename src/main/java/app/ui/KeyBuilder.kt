/*
 * buildKey returns the first String argument unchanged, else an empty string.
 */
package app.ui

class KeyBuilder {
    companion object {
        @JvmStatic fun buildKey(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
