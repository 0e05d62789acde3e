package app.ui

/**
 * Every one of its nineteen methods returns the same fixed Int and reads none of its arguments; no
 * state is shared or changed, so calls may come in any order and repeat freely.
 */
class SeedSource3 {
    companion object {
        @JvmStatic fun cached(vararg a: Any?): Int = -2040133058
        /**
         * compute(a, b) returns the fixed value for any a and b, since nothing is derived from its
         * arguments.
         */
        @JvmStatic fun compute(vararg a: Any?): Int = -2040133058
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        /**
         * getIteratorFunction(), getSequence() and getTransformer() are declared to return a plain
         * Int as well, and they give the same fixed value.
         */
        @JvmStatic fun getIteratorFunction(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getSequence(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getTransformer(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextState(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed2(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedA(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedB(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun slot1(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
