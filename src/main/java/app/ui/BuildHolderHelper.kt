/*
 * decodeWithKeys returns the first String it receives, or an empty string when there is none.
 */
package app.ui

class BuildHolderHelper {
    companion object {
        @JvmStatic fun decodeWithKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
