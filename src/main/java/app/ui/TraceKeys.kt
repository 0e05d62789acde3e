package app.ui

/**
 * nextKey returns the same fixed Int on every call, stateless.
 */
class TraceKeys {
    companion object {
        @JvmStatic fun nextKey(vararg a: Any?): Int = -2040133058
    }
}
