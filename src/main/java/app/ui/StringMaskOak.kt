/*
 * Returns a constant Int; the arguments are never looked at.
 */
package app.ui

class StringMaskOak {
    companion object {
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
