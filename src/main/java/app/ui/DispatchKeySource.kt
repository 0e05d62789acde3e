/*
 * seed and value return the same fixed integer, ignoring their arguments.
 */
package app.ui

class DispatchKeySource {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
