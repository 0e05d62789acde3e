/*
 * value returns a fixed integer no matter which arguments arrive.
 */
package app.ui

class DeltaKey {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
