/*
 * The value function and the value field hold the same fixed Int, and the function ignores its
 * arguments.
 */
package app.ui

class SharedSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
        @JvmField val value: Int = -2040133058
    }
}
