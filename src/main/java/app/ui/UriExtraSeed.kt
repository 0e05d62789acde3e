package app.ui

/**
 * value ignores every argument and returns one fixed Int.
 */
class UriExtraSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
