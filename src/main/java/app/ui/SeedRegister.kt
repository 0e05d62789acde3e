/*
 * nextKey(), nextSeed(), nextValue() and value() all return one fixed Int and ignore their
 * arguments.
 */
package app.ui

class SeedRegister {
    companion object {
        @JvmStatic fun nextKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
