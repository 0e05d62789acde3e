/*
 * seedC() ignores its arguments and always returns one fixed Int.
 */
package app.ui

class SeedSourceC {
    companion object {
        @JvmStatic fun seedC(vararg a: Any?): Int = -2040133058
    }
}
