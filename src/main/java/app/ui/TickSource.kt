package app.ui

/**
 * next keeps no state, so each call yields the same Int.
 */
class TickSource {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}
