/*
 * Supplies one fixed Int through many differently named methods and one field. Every method
 * ignores its arguments and keeps no state, and the seed field holds that same value, so any mix
 * or order of calls yields equal results.
 */
package app.ui

class SeedSource {
    companion object {
        @JvmStatic fun base(vararg a: Any?): Int = -2040133058
        @JvmStatic fun currentKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun currentSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeedInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeedValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeed(vararg a: Any?): Int = -2040133058
        /**
         * nextShort() is declared to return Int and gives the same fixed value as the other
         * methods.
         */
        @JvmStatic fun nextShort(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSlot(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextState(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun resolve(vararg a: Any?): Int = -2040133058
        /**
         * scaleFor(x) returns the same fixed Int for any x, so its result does not depend on its
         * input.
         */
        @JvmStatic fun scaleFor(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedA(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedWords(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        /**
         * The seed field and seed() share a name; Java sees them as the static field
         * SeedSource.seed and the static method SeedSource.seed(...), and both hold the same
         * value.
         */
        @JvmField val seed: Int = -2040133058
        @JvmStatic fun slot1(vararg a: Any?): Int = -2040133058
        @JvmStatic fun state(vararg a: Any?): Int = -2040133058
        @JvmStatic fun val0(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
