/*
 * Offers fourteen accessors that all return the same fixed Int; none of them reads its arguments
 * or keeps state, so current(), next() and seed() agree whatever the order of calls.
 */
package app.ui

class SeedProvider {
    companion object {
        @JvmStatic fun currentKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun currentSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
        /**
         * Whether it gets arguments or not, and whether it is called once or many times, next()
         * returns the value that current() returns.
         */
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedC(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
