package app.ui

/**
 * nextSeed, seed and value return one fixed Int; nextSeed does not advance between calls.
 */
class TraceNameSeed {
    companion object {
        @JvmStatic fun nextSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
