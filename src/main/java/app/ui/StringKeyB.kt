/*
 * value always returns the same Int, whatever arguments are passed.
 */
package app.ui

class StringKeyB {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
