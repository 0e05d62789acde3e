/*
 * current ignores its arguments and always returns one fixed Int.
 */
package app.ui

class RenderSalt {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
    }
}
