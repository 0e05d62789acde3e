package app.ui

/**
 * The seed field and the seed() function hold the same fixed Int, as do get, nextSeed, next and
 * value; none keeps state between calls.
 */
class TraceSeed {
    companion object {
        @JvmStatic fun get(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmField val seed: Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
