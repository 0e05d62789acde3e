package app.ui

/**
 * value ignores its arguments and returns one fixed Int.
 */
class TwistSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
