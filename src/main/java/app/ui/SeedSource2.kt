/*
 * Mixes one text method with fourteen Int methods. build returns its first String argument, or an
 * empty string if there is none, while every other method ignores its arguments and returns the
 * same fixed Int.
 */
package app.ui

class SeedSource2 {
    companion object {
        /**
         * For example, build(7, "id", "x") returns "id", and build(7) returns an empty string.
         */
        @JvmStatic fun build(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun cached(vararg a: Any?): Int = -2040133058
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun fill(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextState(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        /**
         * readLong() returns an Int rather than a Long, the same fixed value as the other Int
         * methods.
         */
        @JvmStatic fun readLong(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedA(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun update(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
