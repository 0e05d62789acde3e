/*
 * next() and seedB() both return one fixed Int and ignore arguments.
 */
package app.ui

class SeedSourceB {
    companion object {
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seedB(vararg a: Any?): Int = -2040133058
    }
}
