/*
 * nextValue returns the fixed Int -2040133058 on every call.
 */
package app.ui

class KeyMixer {
    companion object {
        @JvmStatic fun nextValue(vararg a: Any?): Int = -2040133058
    }
}
