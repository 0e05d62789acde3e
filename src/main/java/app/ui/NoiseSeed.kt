/*
 * value returns -2040133058 for any arguments and keeps no state.
 */
package app.ui

class NoiseSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
