/*
 * Both readString and readStringAlt return the first String argument, or an empty string if none.
 */
package util

class StringTable {
    companion object {
        @JvmStatic fun readString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun readStringAlt(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
