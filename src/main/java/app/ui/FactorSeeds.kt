/*
 * nextShort returns a fixed Int, not a Short, and ignores its arguments.
 */
package app.ui

class FactorSeeds {
    companion object {
        @JvmStatic fun nextShort(vararg a: Any?): Int = -2040133058
    }
}
