/*
 * Each of the six companion functions returns -2040133058 whatever its arguments, so nextState,
 * nextValue and next keep no state: two calls to next() give the same number.
 */
package app.ui

class KeyProvider2 {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextState(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
