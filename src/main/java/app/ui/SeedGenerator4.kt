/*
 * current(), nextInt() and nextSeedValue() all return one fixed Int and ignore their arguments.
 */
package app.ui

class SeedGenerator4 {
    companion object {
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextInt(vararg a: Any?): Int = -2040133058
        @JvmStatic fun nextSeedValue(vararg a: Any?): Int = -2040133058
    }
}
