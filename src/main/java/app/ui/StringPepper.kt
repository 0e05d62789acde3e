/*
 * Returns the same Int on every call, whatever the arguments are.
 */
package app.ui

class StringPepper {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
