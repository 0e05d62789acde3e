/*
 * value ignores its arguments and returns one fixed negative Int.
 */
package app.ui

class SpinSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
