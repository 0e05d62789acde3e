/*
 * nextInt keeps no state, so every call yields the same Int.
 */
package app.ui

class RandomSource7 {
    companion object {
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
    }
}
