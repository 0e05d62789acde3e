package app.ui

/**
 * value ignores its arguments and returns a fixed Int constant.
 */
class TextShift {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
