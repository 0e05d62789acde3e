/*
 * decode passes through the first String argument; other values are skipped.
 */
package app.ui

class DualKeyCodec {
    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
    }
}
