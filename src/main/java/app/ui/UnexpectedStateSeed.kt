package app.ui

/**
 * value ignores its arguments and returns one constant Int.
 */
class UnexpectedStateSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
