package app.ui

/**
 * value ignores all arguments and returns one fixed Int constant.
 */
class TextPad {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
