/*
 * decode picks the first String from its arguments and returns it untouched.
 */
package app.ui

class DecoderIota {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
