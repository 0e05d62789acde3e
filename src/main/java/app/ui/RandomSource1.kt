/*
 * nextInt and next return the same fixed Int on every call.
 */
package app.ui

class RandomSource1 {
    companion object {
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}
