/*
 * nextValue() and next() both return one fixed Int and advance nothing.
 */
package app.ui

class SeedMixer {
    companion object {
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
    }
}
