/*
 * next() ignores its arguments and returns one fixed Int every time.
 */
package app.ui

class SeedSource8 {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}
