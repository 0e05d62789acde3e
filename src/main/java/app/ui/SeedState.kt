/*
 * currentSeed(), nextSeed() and value() give the same fixed Int; calling nextSeed() changes
 * nothing.
 */
package app.ui

class SeedState {
    companion object {
        @JvmStatic fun currentSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeed(vararg a: Any?): Int = -2040133058
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
