/*
 * Every nextInt call yields the same constant Int, whatever is passed.
 */
package app.ui

class RandomSource6 {
    companion object {
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
    }
}
