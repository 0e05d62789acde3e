/*
 * nextShort, next and seed return one fixed Int, and repeated calls never change it.
 */
package app.ui

class ShiftSeeds {
    companion object {
        @JvmStatic fun nextShort(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
    }
}
