/*
 * value returns the same fixed integer regardless of its arguments.
 */
package app.ui

class DialogNameSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
