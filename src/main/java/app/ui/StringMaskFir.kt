/*
 * value always yields the same Int, regardless of its arguments.
 */
package app.ui

class StringMaskFir {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
