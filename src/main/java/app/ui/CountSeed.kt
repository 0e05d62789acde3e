/*
 * nextInt returns the same integer every time; it keeps no count.
 */
package app.ui

class CountSeed {
    companion object {
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
    }
}
