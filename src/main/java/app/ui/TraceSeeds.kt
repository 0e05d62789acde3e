package app.ui

/**
 * getSeed and value both ignore arguments and return one Int.
 */
class TraceSeeds {
    companion object {
        @JvmStatic fun getSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
