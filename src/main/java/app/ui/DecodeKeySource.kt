/*
 * value returns a single hard-coded integer, independent of its arguments.
 */
package app.ui

class DecodeKeySource {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
