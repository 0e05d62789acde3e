package app.ui

/**
 * next returns the same fixed Int every call, holding no state.
 */
class TwistSource {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}
