/*
 * nextValue returns the same fixed Int each call, so successive calls are equal.
 */
package app.ui

class AltKeySource {
    companion object {
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
    }
}
