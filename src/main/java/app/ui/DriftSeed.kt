/*
 * value always gives the same fixed integer, whatever is passed.
 */
package app.ui

class DriftSeed {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
