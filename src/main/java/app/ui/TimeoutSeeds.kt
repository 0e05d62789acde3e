package app.ui

/**
 * seed returns one constant Int, never reading its arguments.
 */
class TimeoutSeeds {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
