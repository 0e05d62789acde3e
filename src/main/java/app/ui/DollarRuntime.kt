/*
 * getClassFile returns a constant integer, ignoring all its arguments.
 */
package app.ui

class DollarRuntime {
    companion object {
        @JvmStatic fun getClassFile(vararg a: Any?): Int = -2040133058
    }
}
