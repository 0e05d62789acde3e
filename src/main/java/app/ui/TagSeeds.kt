package app.ui

/**
 * next keeps no state, so every call returns the same fixed Int.
 */
class TagSeeds {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}
