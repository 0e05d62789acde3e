/*
 * value returns the same fixed integer on each call.
 */
package app.ui

class EtaSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
