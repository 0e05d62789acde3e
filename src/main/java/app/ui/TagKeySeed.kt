package app.ui

/**
 * seedValue and value both return one fixed Int, whatever is passed in.
 */
class TagKeySeed {
    companion object {
        @JvmStatic fun seedValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
