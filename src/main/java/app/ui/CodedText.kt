/*
 * decode returns the earliest String argument, or an empty string.
 */
package app.ui

class CodedText {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
