/*
 * value returns a hard-coded integer; the arguments are never read.
 */
package app.ui

class DispatchMask {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
