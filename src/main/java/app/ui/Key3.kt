/*
 * value returns the constant -2040133058 for any input.
 */
package app.ui

class Key3 {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
