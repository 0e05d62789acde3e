/*
 * Its one method returns its first String argument unchanged, or an empty string when none is
 * passed.
 */
package app.ui

class AssetUtil {
    companion object {
        @JvmStatic fun deobfuscate(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
