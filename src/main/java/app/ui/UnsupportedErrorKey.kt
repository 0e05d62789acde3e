package app.ui

/**
 * key returns a fixed Int and never reads its arguments.
 */
class UnsupportedErrorKey {
    companion object {
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}
