package app.ui

/**
 * nextKey keeps no state and returns one fixed Int each time.
 */
class TraceKeyStore {
    companion object {
        @JvmStatic fun nextKey(vararg a: Any?): Int = -2040133058
    }
}
