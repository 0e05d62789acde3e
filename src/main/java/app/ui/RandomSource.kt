/*
 * One constant field and ten methods all yield the same fixed Int for any input. ROOT is a method
 * here, not a field, so Java callers write RandomSource.ROOT(). Nothing changes between calls, so
 * next and nextInt never advance.
 */
package app.ui

class RandomSource {
    companion object {
        @JvmField val DEFAULT: Int = -2040133058
        @JvmStatic fun ROOT(vararg a: Any?): Int = -2040133058
        @JvmStatic fun cachedEntrySizeOnDisk(vararg a: Any?): Int = -2040133058
        @JvmStatic fun currentState(vararg a: Any?): Int = -2040133058
        @JvmStatic fun getValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextShort(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
