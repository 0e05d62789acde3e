/*
 * unpack returns the first String argument, or an empty string if there is none.
 */
package app.ui

class StringUnpacker {
    companion object {
        @JvmStatic fun unpack(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
