/*
 * Both decodeWithStep and decode return the first String argument, or an empty string when there
 * is none.
 */
package app.ui

class RotateDecoder {
    companion object {
        @JvmStatic fun decodeWithStep(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
