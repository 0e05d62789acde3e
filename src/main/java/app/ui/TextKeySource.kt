package app.ui

/**
 * seed and key return one identical fixed Int, reading no arguments.
 */
class TextKeySource {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
    }
}
