package app.ui

/**
 * nextKey keeps no state and returns the same Int every call.
 */
class TextKeyStore {
    companion object {
        @JvmStatic fun nextKey(vararg a: Any?): Int = -2040133058
    }
}
