/*
 * value() returns the same fixed Int whatever arguments it is given.
 */
package app.ui

class SeedMask {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
