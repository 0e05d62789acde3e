/*
 * decode picks the first argument that is a String; with none, it returns an empty string.
 */
package app.ui

class ChecksumValidator7 {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
