/*
 * All eleven methods, xorKey() included, return one fixed Int for any arguments, and they share no
 * changing state.
 */
package app.ui

class SeedStore {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
        /**
         * next() and current() agree on every call, because neither of them advances anything.
         */
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed1(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
        @JvmStatic fun xorKey(vararg a: Any?): Int = -2040133058
    }
}
