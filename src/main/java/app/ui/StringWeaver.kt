/*
 * decodeDual and unweave both return the first String argument, or an empty string.
 */
package app.ui

class StringWeaver {
    companion object {
        @JvmStatic fun decodeDual(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unweave(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
