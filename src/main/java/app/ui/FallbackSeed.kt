/*
 * value always returns the same fixed integer.
 */
package app.ui

class FallbackSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
