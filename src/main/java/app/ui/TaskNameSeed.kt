package app.ui

/**
 * seed returns one fixed Int constant regardless of the arguments given.
 */
class TaskNameSeed {
    companion object {
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
