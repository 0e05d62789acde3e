package app.ui

/**
 * Its only function returns the first String argument, else an empty string.
 */
class UUID2 {
    companion object {
        @JvmStatic fun deobfuscate(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
