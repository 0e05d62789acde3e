package app.ui

/**
 * value ignores all arguments and returns one fixed Int.
 */
class TruncationSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
