/*
 * nextInt() and nextSeed() both return one fixed Int and keep no state.
 */
package app.ui

class SeedFactory {
    companion object {
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeed(vararg a: Any?): Int = -2040133058
    }
}
