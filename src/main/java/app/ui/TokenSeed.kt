package app.ui

/**
 * value returns one fixed Int constant, whatever arguments arrive.
 */
class TokenSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
