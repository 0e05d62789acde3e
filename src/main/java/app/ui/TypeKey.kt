package app.ui

/**
 * value returns one fixed Int constant, ignoring every argument.
 */
class TypeKey {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
