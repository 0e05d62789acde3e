/*
 * value returns the fixed Int -2040133058 for any input.
 */
package app.ui

class HolderSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
