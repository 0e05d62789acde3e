/*
 * get ignores its arguments and returns one fixed negative Int.
 */
package app.ui

class SplitKey {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
    }
}
