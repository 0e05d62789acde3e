/*
 * decode returns its first String argument as given, or an empty string if there is none.
 */
package app.ui

class AddDecoder {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
