/*
 * nextValue returns one fixed number, whatever arguments it is given.
 */
package app.ui

class WeakKeyHelper {
    companion object {
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
    }
}
