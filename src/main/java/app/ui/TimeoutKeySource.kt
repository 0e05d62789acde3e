package app.ui

/**
 * key ignores every argument and returns one fixed Int constant.
 */
class TimeoutKeySource {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}
