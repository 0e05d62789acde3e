/*
 * Corner and next() hold the same fixed Int, and next ignores every argument.
 */
package app.ui

class Shape3 {
    companion object {
        @JvmField val Corner: Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}
