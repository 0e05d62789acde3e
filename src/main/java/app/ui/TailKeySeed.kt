package app.ui

/**
 * seed ignores its arguments and returns the same fixed Int each time.
 */
class TailKeySeed {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
