/*
 * value always returns -2040133058, whatever arguments it is given.
 */
package app.ui

class FlipKey {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
