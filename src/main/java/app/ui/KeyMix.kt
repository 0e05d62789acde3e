/*
 * value returns -2040133058 regardless of its arguments.
 */
package app.ui

class KeyMix {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
