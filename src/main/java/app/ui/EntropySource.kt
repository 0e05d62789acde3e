/*
 * nextInt, nextValue, next and value all return one fixed integer; no state changes between calls,
 * so the results never vary.
 */
package app.ui

class EntropySource {
    companion object {
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
