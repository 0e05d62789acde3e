/*
 * value returns a hard-coded integer; its arguments are unused.
 */
package app.ui

class ErrorKey {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
