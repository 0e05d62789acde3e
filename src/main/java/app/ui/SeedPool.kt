/*
 * Each of its six methods, seed1() included, returns the same fixed Int; arguments are ignored and
 * nothing changes between calls.
 */
package app.ui

class SeedPool {
    companion object {
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed1(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
