package app.ui

/**
 * current, seedValue, seed and value all ignore their arguments and return the same fixed Int, so
 * none depends on an earlier call.
 */
class TraceKeySeed {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
