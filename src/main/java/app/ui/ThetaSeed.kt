package app.ui

/**
 * value returns the same fixed Int whatever it is passed.
 */
class ThetaSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
