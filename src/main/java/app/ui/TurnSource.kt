package app.ui

/**
 * turnKey ignores its arguments and returns a fixed Int constant.
 */
class TurnSource {
    companion object {
        @JvmStatic fun turnKey(vararg a: Any?): Int = -2040133058
    }
}
