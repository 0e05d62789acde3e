package app.ui

class Seeds {
    companion object {
        /**
         * Gathers many accessors and fields around fixed numbers. Nearly every method ignores its
         * arguments and returns one shared fixed Int, nextValue() returns a different one, the
         * seed1 to seed6 fields hold the shared value, and values is a one-element ShortArray.
         * Nothing is computed or kept between calls, so a result depends only on which member is
         * used.
         */
        @JvmStatic fun baseSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun currentSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun currentValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun down(vararg a: Any?): Int = -2040133058
        @JvmStatic fun firstSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmStatic fun height(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun left(vararg a: Any?): Int = -2040133058
        @JvmStatic fun magic(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextKey(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeedValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextShort(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextState(vararg a: Any?): Int = -2040133058
        /**
         * nextValue() is the only method here with a different constant, so its result never
         * equals that of next() or nextSeedValue().
         */
        @JvmStatic fun nextValue(vararg a: Any?): Int = 1747750828
        @JvmStatic fun nextWord(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun owner(vararg a: Any?): Int = -2040133058
        @JvmStatic fun right(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed10(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed14(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed1(vararg a: Any?): Int = -2040133058
        /**
         * seed1, seed2, seed4 and seed5 each exist as both a field and a method with the same
         * value; Java reads Seeds.seed1 as a static field and calls Seeds.seed1(...) as a static
         * method.
         */
        @JvmField val seed1: Int = -2040133058
        @JvmStatic fun seed2(vararg a: Any?): Int = -2040133058
        @JvmField val seed2: Int = -2040133058
        /**
         * seed3 and seed6 exist only as fields; there is no seed3() or seed6() method.
         */
        @JvmField val seed3: Int = -2040133058
        @JvmStatic fun seed4(vararg a: Any?): Int = -2040133058
        @JvmField val seed4: Int = -2040133058
        @JvmStatic fun seed5(vararg a: Any?): Int = -2040133058
        @JvmField val seed5: Int = -2040133058
        @JvmField val seed6: Int = -2040133058
        @JvmStatic fun seedFor(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun up(vararg a: Any?): Int = -2040133058
        /**
         * values is a one-element ShortArray, exposed as a static Java field on Seeds.
         */
        @JvmField val values = shortArrayOf(2622)
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
        @JvmStatic fun width(vararg a: Any?): Int = -2040133058
    }
}
